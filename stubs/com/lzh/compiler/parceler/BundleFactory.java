// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: BundleFactory puts values into a
// Bundle by their type and reads them back as a given type, converting where needed. The one-letter names are the
// shortened names that the app's code calls.
package com.lzh.compiler.parceler;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.lzh.compiler.parceler.annotation.BundleConverter;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Wraps one Bundle (a new one when given null) and fills it through chained calls: put tries the
 * Bundle's own typed setters first, then the converter class set here or Parceler's default, then
 * putSerializable. get reads a value back and returns it unchanged when it already fits the asked
 * type, or else converts it by text and number parsing or through that converter. The converter is
 * built anew by its no-argument constructor on each use. With ignoreException(true), a failing put
 * stores nothing and a failing get gives null; the one-letter methods only forward to the named
 * ones.
 */
public class BundleFactory {
    private final Bundle bundle;
    private boolean ignoreException;
    private Class<? extends BundleConverter> converter;

    BundleFactory(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** With true, a value that can't be put or converted is skipped (get gives null) instead of throwing. */
    public BundleFactory ignoreException(boolean ignore) {
        this.ignoreException = ignore;
        return this;
    }

    /** The converter for the next values; null means the default one (Parceler.setDefaultConverter). */
    public BundleFactory setConverter(Class<? extends BundleConverter> converter) {
        this.converter = converter;
        return this;
    }

    /** Puts the value under the key by its type; a null value puts nothing. */
    public BundleFactory put(String key, Object data) {
        if (key == null || data == null) {
            return this;
        }
        try {
            if (!putNative(key, data)) {
                BundleConverter bundleConverter = createConverter();
                if (bundleConverter != null) {
                    Object converted = bundleConverter.convertToBundle(data);
                    if (converted == null || !putNative(key, converted)) {
                        throw new IllegalArgumentException("converted value of " + key + " can't go into a Bundle");
                    }
                } else if (data instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) data);
                } else {
                    throw new IllegalArgumentException("no way to put " + data.getClass().getName() + " into a Bundle");
                }
            }
        } catch (RuntimeException e) {
            if (!ignoreException) {
                throw e;
            }
        }
        return this;
    }

    /** The value under the key as the type, or null when there is none or it can't be made that type. */
    public Object get(String key, Type type) {
        Object value = bundle.get(key);
        if (value == null || type == null) {
            return value;
        }
        try {
            return convert(value, type);
        } catch (RuntimeException e) {
            if (ignoreException) {
                return null;
            }
            throw e;
        }
    }

    private Object convert(Object value, Type type) {
        Class<?> raw = wrap(rawType(type));
        if (raw.isInstance(value) && (raw == Object.class || elementsFit(value, type))) {
            return value;
        }
        if (raw == String.class || raw == CharSequence.class) {
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character) {
                return value.toString();
            }
        }
        if (value instanceof Number || value instanceof CharSequence || value instanceof Boolean || value instanceof Character) {
            Object simple = convertSimple(value, raw);
            if (simple != null) {
                return simple;
            }
        }
        BundleConverter bundleConverter = createConverter();
        if (bundleConverter != null) {
            return bundleConverter.convertToEntity(value, type);
        }
        throw new ClassCastException(value.getClass().getName() + " can't be read as " + type);
    }

    /** Numbers, booleans and characters from one another or from their text; null when the type is none of them. */
    private static Object convertSimple(Object value, Class<?> raw) {
        String text = value.toString().trim();
        if (raw == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
        } else if (raw == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
        } else if (raw == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
        } else if (raw == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
        } else if (raw == Short.class) {
            return value instanceof Number ? ((Number) value).shortValue() : Short.valueOf(text);
        } else if (raw == Byte.class) {
            return value instanceof Number ? ((Number) value).byteValue() : Byte.valueOf(text);
        } else if (raw == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (raw == Character.class && text.length() == 1) {
            return text.charAt(0);
        }
        return null;
    }

    /** A list read back for a List<E> field must hold Es (a list of JSON texts doesn't, for instance). */
    private static boolean elementsFit(Object value, Type type) {
        if (!(value instanceof Collection) || !(type instanceof ParameterizedType)) {
            return true;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (args.length != 1) {
            return true;
        }
        Class<?> element = wrap(rawType(args[0]));
        for (Object item : (Collection<?>) value) {
            if (item != null && !element.isInstance(item)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean putNative(String key, Object data) {
        if (data instanceof String) {
            bundle.putString(key, (String) data);
        } else if (data instanceof Integer) {
            bundle.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            bundle.putLong(key, (Long) data);
        } else if (data instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) data);
        } else if (data instanceof Double) {
            bundle.putDouble(key, (Double) data);
        } else if (data instanceof Float) {
            bundle.putFloat(key, (Float) data);
        } else if (data instanceof Short) {
            bundle.putShort(key, (Short) data);
        } else if (data instanceof Byte) {
            bundle.putByte(key, (Byte) data);
        } else if (data instanceof Character) {
            bundle.putChar(key, (Character) data);
        } else if (data instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) data);
        } else if (data instanceof Bundle) {
            bundle.putBundle(key, (Bundle) data);
        } else if (data instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) data);
        } else if (data instanceof IBinder) {
            bundle.putBinder(key, (IBinder) data);
        } else if (data instanceof Size) {
            bundle.putSize(key, (Size) data);
        } else if (data instanceof SizeF) {
            bundle.putSizeF(key, (SizeF) data);
        } else if (data instanceof int[]) {
            bundle.putIntArray(key, (int[]) data);
        } else if (data instanceof long[]) {
            bundle.putLongArray(key, (long[]) data);
        } else if (data instanceof boolean[]) {
            bundle.putBooleanArray(key, (boolean[]) data);
        } else if (data instanceof double[]) {
            bundle.putDoubleArray(key, (double[]) data);
        } else if (data instanceof float[]) {
            bundle.putFloatArray(key, (float[]) data);
        } else if (data instanceof short[]) {
            bundle.putShortArray(key, (short[]) data);
        } else if (data instanceof byte[]) {
            bundle.putByteArray(key, (byte[]) data);
        } else if (data instanceof char[]) {
            bundle.putCharArray(key, (char[]) data);
        } else if (data instanceof String[]) {
            bundle.putStringArray(key, (String[]) data);
        } else if (data instanceof CharSequence[]) {
            bundle.putCharSequenceArray(key, (CharSequence[]) data);
        } else if (data instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) data);
        } else if (data instanceof ArrayList && allOf((ArrayList<?>) data, String.class)) {
            bundle.putStringArrayList(key, (ArrayList<String>) data);
        } else if (data instanceof ArrayList && allOf((ArrayList<?>) data, Integer.class)) {
            bundle.putIntegerArrayList(key, (ArrayList<Integer>) data);
        } else if (data instanceof ArrayList && allOf((ArrayList<?>) data, Parcelable.class)) {
            bundle.putParcelableArrayList(key, (ArrayList<Parcelable>) data);
        } else if (data instanceof ArrayList && allOf((ArrayList<?>) data, CharSequence.class)) {
            bundle.putCharSequenceArrayList(key, (ArrayList<CharSequence>) data);
        } else if (data instanceof SparseArray) {
            bundle.putSparseParcelableArray(key, (SparseArray<? extends Parcelable>) data);
        } else if (data instanceof Serializable && serializableThrough(data)) {
            bundle.putSerializable(key, (Serializable) data);
        } else {
            return false;
        }
        return true;
    }

    /** Non-empty, and every element is of the class (nulls aside). */
    private static boolean allOf(Collection<?> list, Class<?> elementClass) {
        boolean any = false;
        for (Object item : list) {
            if (item != null) {
                if (!elementClass.isInstance(item)) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /** A collection or map counts as serializable only when what it holds is too. */
    private static boolean serializableThrough(Object data) {
        if (data instanceof Collection) {
            for (Object item : (Collection<?>) data) {
                if (item != null && !(item instanceof Serializable && serializableThrough(item))) {
                    return false;
                }
            }
        } else if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                if (entry.getKey() != null && !(entry.getKey() instanceof Serializable)
                        || entry.getValue() != null && !(entry.getValue() instanceof Serializable && serializableThrough(entry.getValue()))) {
                    return false;
                }
            }
        } else if (data.getClass().isArray() && !data.getClass().getComponentType().isPrimitive()) {
            for (int i = 0; i < Array.getLength(data); i++) {
                Object item = Array.get(data, i);
                if (item != null && !(item instanceof Serializable)) {
                    return false;
                }
            }
        }
        return true;
    }

    private BundleConverter createConverter() {
        Class<? extends BundleConverter> converterClass = converter != null ? converter : Parceler.getDefaultConverter();
        if (converterClass == null) {
            return null;
        }
        try {
            return converterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create the converter " + converterClass.getName(), e);
        }
    }

    static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        } else if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? rawType(bounds[0]) : Object.class;
        }
        return Object.class;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    // shortened names

    public BundleFactory e(boolean ignore) {
        return ignoreException(ignore);
    }

    public BundleFactory h(Class<? extends BundleConverter> converter) {
        return setConverter(converter);
    }

    public BundleFactory f(String key, Object data) {
        return put(key, data);
    }

    public Object b(String key, Type type) {
        return get(key, type);
    }
}
