/*
 * Contract for turning a BluetoothSocket into a ServiceInfo.
 */
package app.model;

interface PeriodicAdvertisingParameters {
    ServiceInfo connect(BluetoothSocket bluetoothSocket);
}
