// Stands for Usercentrics' second-layer view model (not served): the consent presenter and the layer state.
package secondlayer;

import app.consent4.ConsentUiPresenter;

public class SecondLayerViewModel {
    public ConsentUiPresenter presenter;
    public final SecondLayerState state = new SecondLayerState();
}
