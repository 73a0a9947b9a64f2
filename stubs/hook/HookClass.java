// Stand-in for PrivacySentry's hook.HookClass (a build-time hooking library, not served): marks a
// class whose methods replace privacy-sensitive platform calls.
package hook;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HookClass {
}
