/*
 * Builds one shared Gson for loosely typed server JSON. Its deserializers turn mismatched values
 * into fallbacks such as -1, null or false, and wrap single values into lists. parseResult and
 * parseResultList give it a parameterized BltResponse type, and ApiResponseDeserializer reads the
 * result field with that type's first argument. Nested reads inside the deserializers call
 * getGson() again, so values nested in lists, wrappers and responses get the same rules. The Gson
 * is created lazily, when Holder is first loaded.
 */
package com.bradevik.basic.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.entity.ContractPhoto;

import serialization.ExclusionStrategyImpl;
import response.BltResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    private GsonUtil() {
    }
    /**
     * Flattens an object by serializing it and reading the JSON back as Map<String, String>.
     * Values pass through StringDeserializer, so {"a":1,"b":{"c":2}} gives a = "1" and b = the
     * text {"c":2}. A null object or any failure returns the empty ArrayMap; on success the map
     * Gson built is returned instead.
     */
    public static Map<String, String> convertToStringMap(Object obj) {
        Map<String, String> map = new ArrayMap<>();
        try {
            if (obj != null) {
                String jsonStr = getGson().toJson(obj);
                map = getGson().fromJson(jsonStr, new TypeToken<Map<String, String>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Gson b() {
        return getGson();
    }

    public static Gson getGson() {
        return Holder.getInstance();
    }

    public static class Holder {

        public static final ListDeserializer listAdapter = new ListDeserializer();
        public static final IntegerDeserializer integerAdapter = new IntegerDeserializer();
        /**
         * Each deserializer is registered under a raw class, so Gson also applies it to
         * parameterized forms such as List<Foo> or BltResponse<Foo>. Boxed Boolean gets the
         * variant that can yield null, while primitive boolean gets the one that falls back to
         * false.
         */
        private static final Gson gson = new GsonBuilder()
                .registerTypeAdapter(BltResponse.class, new ApiResponseDeserializer())
                .registerTypeAdapter(List.class, listAdapter)
                .registerTypeAdapter(ArrayList.class, listAdapter)
                .registerTypeAdapter(String.class, new StringDeserializer())
                .registerTypeAdapter(BeanWrapper.class, new BeanWrapperDeserializer())
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(int.class, integerAdapter)
                .registerTypeAdapter(Boolean.class, new NullableBooleanDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .registerTypeAdapter(ContractPhoto.class, new ContractPhotoDeserializer())
                         .registerTypeAdapter(SparseArray.class, new SparseArrayDeserializer())
                .setExclusionStrategies(new ExclusionStrategyImpl())
                .create();

        public static Gson getInstance() {
            return gson;
        }

    }

    /**
     * Class<T> loses its type argument at runtime, so the full BltResponse<List<T>> type is built
     * by hand. The deserializers below read it back through getActualTypeArguments.
     */
    public static <T> BltResponse<List<T>> parseResultList(String json, Class<T> tClass) {
        // For tClass Foo, the result field is then read as List<Foo>, which the shared Gson routes
        // to ListDeserializer.
        Type objectType = new ParameterizedTypeImpl(BltResponse.class, new ParameterizedTypeImpl(List.class, tClass));
        return getGson().fromJson(json, objectType);
    }

    public static <T> BltResponse<T> parseResult(String json, Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(BltResponse.class, tClass);
        return getGson().fromJson(json, objectType);
    }


    public final static class ApiResponseDeserializer implements JsonDeserializer<BltResponse<?>> {

        private ApiResponseDeserializer() {
        }

        @Override
        public BltResponse<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            final JsonObject jo = json.getAsJsonObject();
            // code falls back to 1 when the key is absent, and msg stays null when it is missing
            // or JSON null.
            int code = 1;
            if (jo.get("code") != null) {
                code = jo.get("code").getAsInt();
            }
            String msg = null;
            JsonElement msgElement = jo.get("msg");
            if (msgElement != null && !msgElement.isJsonNull()) {
                msg = msgElement.getAsString();
            }

            final JsonElement resultToken = jo.get("result");
            // Only a parameterized target carries the result type: for BltResponse<Foo>, result is
            // parsed as Foo. With a raw BltResponse.class target, or when result fails to parse,
            // code and msg are still kept but no result is set.
            if (typeOfT instanceof ParameterizedType) {
                Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                try {
                    Object o = getGson().fromJson(resultToken, type);
                    return new BltResponse(code, msg, o);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new BltResponse(code, msg);
                }
            } else {
                return new BltResponse(code, msg);
            }
        }
    }

    public final static class StringDeserializer implements JsonDeserializer<String> {

        private StringDeserializer() {
        }

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                // Lets any JSON value fill a String: 12 becomes "12" and true becomes "true".
                // Objects and arrays become their compact JSON text, and anything that throws
                // yields null.
                if (json.isJsonPrimitive()) {
                    return json.getAsString();
                } else if (json.isJsonNull()) {
                    return null;
                } else if (json.isJsonObject()) {
                    return json.toString();
                } else if (json.isJsonArray()) {
                    return json.toString();
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    public final static class BeanWrapperDeserializer implements JsonDeserializer<BeanWrapper<?>> {

        private BeanWrapperDeserializer() {
        }

        @Override
        public BeanWrapper<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                // Unwraps a one-key envelope: only the object's first entry is read, whatever its
                // key, and parsed as the wrapper's type argument. For example, {"data":{...}}
                // becomes a BeanWrapper of the parsed data. An empty object or a raw target gives
                // null.
                JsonObject jo = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : jo.entrySet()) {
                    JsonElement element = entry.getValue();
                    if (typeOfT instanceof ParameterizedType) {
                        Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        Object resoponse = getGson().fromJson(element, type);
                        return new BeanWrapper<>(resoponse);
                    }
                    break;
                }
                return null;
            } catch (Exception e) {
                // Reached when the JSON is not an object or the inner parse fails. A bare
                // primitive is still accepted for BeanWrapper<String>, so "abc" is wrapped as
                // "abc"; anything else gives null.
                if (typeOfT instanceof ParameterizedType) {
                    if (json.isJsonPrimitive() && ((ParameterizedType) typeOfT).getActualTypeArguments()[0].equals(String.class)) {
                        String disValue = json.getAsString();
                        return new BeanWrapper<>(disValue);
                    }
                }
                return null;
            }
        }
    }

    public final static class ListDeserializer implements JsonDeserializer<List<?>> {

        private ListDeserializer() {
        }

        @Override
        public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            List<Object> items = new ArrayList<Object>();
            // An array is parsed element by element with the list's type argument, and a failing
            // element propagates. A raw List target adds one null per element, so [1,2] becomes
            // [null, null].
            if (json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray();
                for (JsonElement jsle : jsonArray) {
                    if (typeOfT instanceof ParameterizedType) {
                        Type elementType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        Object o = getGson().fromJson(jsle, elementType);
                        items.add(o);
                    } else {
                        items.add(null);
                    }
                }

            } else if (json.isJsonObject() || json.isJsonPrimitive()) {
                if (typeOfT instanceof ParameterizedType) {
                    try {
                        Type elementType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        Object o = getGson().fromJson(json, elementType);
                        items.add(o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (json.isJsonNull()) {
                return null;
            }
            return items;
        }
    }

    public final static class IntegerDeserializer implements JsonDeserializer<Integer> {

        private IntegerDeserializer() {
        }

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                // Numbers and numeric strings both work, so 12 and "12" both give 12. Anything
                // getAsInt rejects, such as "abc" or an object, becomes -1.
                return json.getAsInt();
            } catch (Exception e) {
                return -1;
            }
        }
    }


    public final static class BooleanDeserializer implements JsonDeserializer<Boolean> {

        private BooleanDeserializer() {
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
                // Compares the value's text, so JSON true and the string "true" match alike, as do
                // 1 and "1". Other text such as "yes" falls back to false.
                String element = json.getAsString();
                if ("false".equals(element) || "0".equals(element)) {
                    return false;
                } else if ("true".equals(element) || "1".equals(element)) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    public final static class NullableBooleanDeserializer implements JsonDeserializer<Boolean> {

        private NullableBooleanDeserializer() {
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Same mapping as BooleanDeserializer, except that unrecognised text gives null. This
            // lets a Boolean field tell "yes" apart from an explicit false.
            String element = json.getAsString();
            if ("false".equals(element) || "0".equals(element)) {
                return false;
            } else if ("true".equals(element) || "1".equals(element)) {
                return true;
            } else {
                return null;
            }
        }
    }

    public final static class ContractPhotoDeserializer implements JsonDeserializer<ContractPhoto> {

        private ContractPhotoDeserializer() {
        }

        @Override
        public ContractPhoto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            ContractPhoto contractPhoto = new ContractPhoto();
            try {
                // id and photo_url are set only when present; other fields keep ContractPhoto's
                // defaults.
                JsonObject jo = json.getAsJsonObject();
                if (jo.has("id")) {
                    contractPhoto.setId(jo.get("id").getAsInt());
                }
                if (jo.has("photo_url")) {
                    contractPhoto.setPhotoUrl(jo.get("photo_url").getAsString());
                }
                return contractPhoto;
            } catch (IllegalStateException e) {
                String url = json.getAsString();
                if (!TextUtils.isEmpty(url)) {
                    contractPhoto.setPhotoUrl(url);
                    return contractPhoto;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public final static class SparseArrayDeserializer implements JsonDeserializer<SparseArray<String>> {

        private SparseArrayDeserializer() {
        }

        @Override
        public SparseArray<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            SparseArray<String> sparseArray = new SparseArray<String>();
            // Keys must be integer strings: {"1":"a","5":"b"} puts "a" at 1 and "b" at 5. A
            // non-numeric key or a non-object input throws, uncaught.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                int key = Integer.parseInt(entry.getKey());
                String value = entry.getValue().getAsString();
                sparseArray.put(key, value);
            }
            return sparseArray;
        }
    }

}
