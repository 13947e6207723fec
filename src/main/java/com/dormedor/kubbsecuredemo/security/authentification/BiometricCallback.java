/*
 * Separates reports that biometrics cannot be used at all (SDK, support, availability, permission,
 * internal error) from the outcomes of an attempt; success comes in two overloads.
 */
package com.dormedor.kubbsecuredemo.security.authentification;

/**
 * Receives the outcome of an authentication: a biometric one, or a PIN entered in PinCodeDialog.
 */
public interface BiometricCallback {

    void onSdkVersionNotSupported();

    void onBiometricAuthenticationNotSupported();

    void onBiometricAuthenticationNotAvailable();

    void onBiometricAuthenticationPermissionNotGranted();

    void onBiometricAuthenticationInternalError(String error);

    void onAuthenticationFailed();

    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationError(int errorCode, CharSequence errString);

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    /**
     * PinCodeDialog calls this overload with the bytes of a non-empty PIN.
     */
    void onAuthenticationSuccessful(byte[] pinCode);
}
