// Stands for AndroidX lifecycle's ViewModel (the release build's name modelsupport.ScopedModel), over the real one.
package modelsupport;

import androidx.lifecycle.ViewModel;

public abstract class ScopedModel extends ViewModel {
}
