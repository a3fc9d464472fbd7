/*
 * Package-private interface that declares no methods or constants.
 */
package app.model;

interface BiometricConstants {
}
