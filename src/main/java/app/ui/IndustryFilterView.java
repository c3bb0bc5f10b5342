/*
 * A StatefulView that takes a list of Industry filters, or an error message through errorReport.
 */
package app.ui;

import com.velvalix.app.model.Industry;

import java.util.List;

import presentation.StatefulView;

public interface IndustryFilterView extends StatefulView {
    void errorReport(String str);

    void setIndustryFilters(List<Industry> list);
}
