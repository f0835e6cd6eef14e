/*
 * Stand-in for PermissionsDispatcher's runtime annotation @OnNeverAskAgain (permissions.dispatcher),
 * not served here. Marks the method called when the permissions are denied for good.
 * No processor runs: the committed dispatcher files do the work.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
