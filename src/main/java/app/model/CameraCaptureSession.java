package app.model;

/**
 * A value of type T that BiometricFingerprintConstants creates.
 */
interface CameraCaptureSession<T> {
}
