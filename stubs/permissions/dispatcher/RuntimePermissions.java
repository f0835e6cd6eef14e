/*
 * Stand-in for PermissionsDispatcher's runtime annotation @RuntimePermissions (permissions.dispatcher),
 * not served here. Marks a class whose permission-gated methods have a committed *PermissionsDispatcher.
 * No processor runs: the committed dispatcher files do the work.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
