/*
 * Package-private factory contract with one generic method that returns a CameraCaptureSession
 * typed to the requested class.
 */
package app.model;

interface BiometricFingerprintConstants {
    <T> CameraCaptureSession<T> create(Class<T> cls);
}
