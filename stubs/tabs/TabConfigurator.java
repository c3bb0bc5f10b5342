// Stands for material's TabLayoutMediator.TabConfigurationStrategy under the name the code uses: onConfigureTab names the tab at a position.
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface TabConfigurator extends TabLayoutMediator.TabConfigurationStrategy {
    @Override
    void onConfigureTab(TabLayout.Tab tab, int position);
}
