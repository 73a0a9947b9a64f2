// Stand-in for PrivacySentry's hook.HookMethod (a build-time hooking library, not served): names
// the platform call that a proxy method replaces.
package hook;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookMethod {
    boolean ignoreClass() default false;

    int originalOpcode();

    Class<?> originalClass();

    String originalMethod();
}
