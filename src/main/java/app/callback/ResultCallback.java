package app.callback;

import app.presenter2.StoreLocationPresenter;
import app.ui.ShoppingCenterDialogFragment;

import com.velvalix.app.model.Industry;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ShoppingCenterStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback whose behaviour kind selects. Kind 25 receives the industries loaded for
 * the shopping center sheet (StoreLocationPresenter) and gives each listed store the name of its
 * industry: a store carries its industry by unique name or id until then.
 */
public final class ResultCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object result) {
        switch (this.kind) {
            case 25: {
                StoreLocationPresenter presenter = (StoreLocationPresenter) this.target;
                ArrayList<ShoppingCenterStore> stores = presenter.getStores();
                Object view = presenter.view;
                // Nothing to name without stores or without the sheet attached.
                if (stores == null || !(view instanceof ShoppingCenterDialogFragment)) {
                    return Unit.INSTANCE;
                }
                List industries = result instanceof ResultsContainer ? ((ResultsContainer) result).getResults() : null;
                if (industries == null) {
                    return Unit.INSTANCE;
                }
                ShoppingCenterDialogFragment fragment = (ShoppingCenterDialogFragment) view;
                for (int position = 0; position < stores.size(); position++) {
                    String key = stores.get(position).getIndustryName();
                    if (key == null) {
                        continue;
                    }
                    for (Object item : industries) {
                        Industry industry = (Industry) item;
                        if (key.equalsIgnoreCase(industry.getUniqueName()) || key.equals(String.valueOf(industry.getId()))) {
                            // The sheet lists the stores by retailer: the store's row there.
                            fragment.updateIndustryName(((List) fragment.getAdapter().items).indexOf(stores.get(position)), industry.getName());
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No branch handles case " + this.kind);
        }
    }
}
