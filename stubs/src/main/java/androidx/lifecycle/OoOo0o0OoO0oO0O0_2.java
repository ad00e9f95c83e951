// Stand-in for androidx.lifecycle ViewModelProvider.Factory (obfuscated name): creates view models.
package androidx.lifecycle;

public interface OoOo0o0OoO0oO0O0_2 {
    ViewModel oOoOoOo0O0O0oO0o(Class modelClass);

    ViewModel oOoOo0o0OoO0Oo0o(Class modelClass, viewmodel.CreationData extras);
}
