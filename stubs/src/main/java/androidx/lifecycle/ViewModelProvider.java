// Stand-in for androidx.lifecycle.ViewModelProvider: its Factory interface.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);

        ViewModel create(Class modelClass, viewmodel.CreationData extras);
    }
}
