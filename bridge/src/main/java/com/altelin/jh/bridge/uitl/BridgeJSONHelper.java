/*
 * Maps JSON text to beans by reflection, matching each key to a field declared on the bean class
 * with the same name.
 */
package com.altelin.jh.bridge.uitl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

/**
 * JSON 解析 工具类
 */
public class BridgeJSONHelper {

	/**
	 * A JSON array of objects into a new collection of new beans; each object's keys are set on
	 * the bean's fields of the same name. Anything else that does not fit is a JSONException.
	 */
	public static Collection parseCollection(String json, Class collectionClass, Class beanClass)
			throws JSONException {
		JSONArray array = new JSONArray(json);
		try {
			// Needs a concrete class with a no-argument constructor, e.g. ArrayList.class; an
			// interface such as List.class fails here and becomes a JSONException.
			Collection collection = (Collection) collectionClass.newInstance();
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				Object bean = beanClass.newInstance();
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Field field;
					try {
						field = beanClass.getDeclaredField(key);
					} catch (NoSuchFieldException e) {
						// a key the bean has no field for is left out
						continue;
					}
					field.setAccessible(true);
					// The JSON value is stored as is: a number set on a String field throws
					// IllegalArgumentException, which is rethrown as a JSONException.
					field.set(bean, object.get(key));
				}
				collection.add(bean);
			}
			return collection;
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new JSONException(e.toString());
		}
	}
}
