package dl.circleanim;

import dl.functions.Function0;
import dl.jvminternal.DefaultConstructorMarker;
import dl.jvminternal.Lambda;

final class InstanceFactory extends Lambda<ReminderManager> implements Function0<ReminderManager> {


    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final ReminderManager invoke() {
        return new ReminderManager((DefaultConstructorMarker) null);
    }

    InstanceFactory() {
        super(0);
    }

}
