// Stands for appcompat's AppCompatDelegateImpl.PanelFeatureState as the release build named it: a panel's feature id and menu.
package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public int featureId;
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
