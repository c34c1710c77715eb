/*
 * Supplies the lazy initializer for the ReminderManager singleton: a no-argument Kotlin function
 * object whose invoke builds a new ReminderManager.
 */
package dl.circleanim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<ReminderManager> implements Function0<ReminderManager> {


    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final ReminderManager invoke() {
        return new ReminderManager(null);
    }

    InstanceFactory() {
        super(0);
    }

}
