// Stand-in for libGDX's Json: reflection over public fields (strings, numbers, booleans, Arrays, plain objects).
package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;

public class Json {
    /** ignoreUnknownFields: JSON names without a matching field are skipped instead of failing. */
    public boolean d;

    @SuppressWarnings("unchecked")
    public <T> T readValue(Class<T> type, Class<?> elementType, JsonValue json) {
        try {
            return (T) read(type, elementType, json.value);
        } catch (aa ex) {
            throw ex;
        } catch (Exception ex) {
            throw new aa("Error reading " + type.getName(), ex);
        }
    }

    @SuppressWarnings("unchecked")
    private Object read(Class<?> type, Class<?> elementType, Object v) throws Exception {
        if (v == null || v == JSONObject.NULL) return null;
        String s = String.valueOf(v);
        if (type == String.class) return s;
        if (type == float.class || type == Float.class) return Float.parseFloat(s);
        // Longs are parsed through a double, so values beyond 2^53 lose precision; libGDX reads
        // them as exact longs.
        if (type == long.class || type == Long.class) return (long) Double.parseDouble(s);
        if (type == int.class || type == Integer.class) return (int) Double.parseDouble(s);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(s);
        if (a_2.class.isAssignableFrom(type)) {
            a_2<Object> list = type == a_2.class ? new a_2<>() : new Array<>();
            JSONArray array = (JSONArray) v;
            for (int i = 0; i < array.length(); i++) list.add(read(elementType, null, array.get(i)));
            return list;
        }
        // Any type other than a string, number, boolean or a_2 is built as a plain object from
        // public fields only, so enums, Java arrays, maps and collections fail here, where libGDX
        // reads them.
        Object o = type.getDeclaredConstructor().newInstance();
        JSONObject obj = (JSONObject) v;
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            String name = it.next();
            Field f;
            try {
                f = type.getField(name);
            } catch (NoSuchFieldException ex) {
                if (d) continue;
                throw new aa("Field not found: " + name + " (" + type.getName() + ")", ex);
            }
            Class<?> element = f.getGenericType() instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] : null;
            f.set(o, read(f.getType(), element, obj.get(name)));
        }
        return o;
    }

    public String toJson(Object object, Class<?> type, Class<?> elementType) {
        try {
            return String.valueOf(write(object));
        } catch (Exception ex) {
            throw new aa("Error writing " + type.getName(), ex);
        }
    }

    private Object write(Object o) throws Exception {
        if (o == null) return JSONObject.NULL;
        if (o instanceof String || o instanceof Number || o instanceof Boolean) return o;
        if (o instanceof a_2) {
            JSONArray array = new JSONArray();
            for (Object item : (a_2<?>) o) array.put(write(item));
            return array;
        }
        JSONObject obj = new JSONObject();
        for (Field f : o.getClass().getFields()) {
            int m = f.getModifiers();
            Object value = f.get(o);
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && value != null) obj.put(f.getName(), write(value));
        }
        return obj;
    }
}
