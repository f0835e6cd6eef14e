/*
 * Stand-in for PermissionsDispatcher's runtime annotation @OnShowRationale (permissions.dispatcher),
 * not served here. Marks the method that explains why the permissions are needed; it gets a PermissionRequest.
 * No processor runs: the committed dispatcher files do the work.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
