/*
 * Class that declares no members of its own.
 */
package app.model;

public class RpcProvider {
}
