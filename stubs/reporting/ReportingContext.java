// Stands for the in-app layout library's reporting context (outside SDK): where an input sits in a layout, for its reports.
package reporting;

public final class ReportingContext {
}
