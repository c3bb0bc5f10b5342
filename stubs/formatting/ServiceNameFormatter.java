// Stands for the consent SDK's formatter of service template ids in a request (merged by the release build into formatting.ServiceNameFormatter): each id as its text.
package formatting;

import kotlin.jvm.functions.Function1;

public final class ServiceNameFormatter implements Function1<Object, CharSequence> {
    public static final ServiceNameFormatter INSTANCE = new ServiceNameFormatter();

    private ServiceNameFormatter() {}

    @Override
    public CharSequence invoke(Object templateId) { return String.valueOf(templateId); }
}
