package serialization;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

import e2.LocalField;

/**
 * Skips fields marked @LocalField, and fields whose @Expose turns off both serialize and
 * deserialize.
 */
public class ExclusionStrategyImpl implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if (f.getAnnotation(LocalField.class) != null) {
            return true;
        }
        Expose expose = f.getAnnotation(Expose.class);
        return expose != null && !expose.serialize() && !expose.deserialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
