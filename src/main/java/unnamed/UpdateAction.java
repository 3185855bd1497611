/*
 * MultiTask under the name the update panel (SetupStepContent) gives its buttons: kind 21 "Update
 * now", kind 19 "Try again" with the failed state's manifest, kind 22 "Later".
 */
package unnamed;

public final class UpdateAction extends MultiTask {
    public UpdateAction(Object first, Object second, Object third, byte kind) {
        super(first, second, third, kind);
    }
}
