// Stands for the in-app layout library's score input model (outside SDK) as the form lambda reads it: the field identifier, whether an answer is required, its reporting context and current selection.
package app.automation;

import reporting.ReportingContext;

public class ActivityRef {
    public String identifier;
    public boolean required;
    public ReportingContext reportingContext;
    public Object selection;
}
