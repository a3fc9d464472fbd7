package com.meltatec.client.android.sdk

import android.app.Activity
import android.app.Application
import com.meltatec.client.android.sdk.contract.ExtendedOptions
import com.meltatec.client.android.sdk.contract.LogLevel
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.contract.events.IEventListener
import com.meltatec.client.android.sdk.contract.exceptions.InvalidStateException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryNotInitializedException
import com.meltatec.client.android.sdk.contract.exceptions.OperationFailedException

/**
 * Singleton class which represents MeltaTec Client SDK.
 */
object MeltaTecClient {
    /**
     * Created lazily by createLibraryIfNotCreated and cleared by stop(). Every entry point that
     * touches it first calls Client.verifyMainThread(), so reads and writes stay on the main
     * thread.
     */
    private var client: Client? = null

    /**
     * Makes every public call work before start() and after stop() by building a fresh Client, so
     * the client!! dereferences that follow never see null.
     */
    private fun createLibraryIfNotCreated() {
        if (client != null) {
            return
        }
        client = Client()
    }

    /**
     *
     * Create a new MeltaTec Client.
     *
     * @param customerID The ID of the customer in MeltaTec's system.
     * @param application The application object (an instance of the *Application* class).
     * @param options MeltaTec client options.
     */
    @Throws(InvalidStateException::class)
    fun start(customerID: String, application: Application, options: ExtendedOptions) =
            start(customerID, application, contextSession = null, options = options)

    /**
     * Create a new MeltaTec Client.
     *
     * @param customerID The ID of the customer in MeltaTec's system.
     * @param application The application object (an instance of the *Application* class).
     * @param contextSession The context session name.
     * @param options Extended MeltaTec client options.
     * @param activity Optional Activity instance.
     *
     * @exception InvalidStateException current Client instance is not in stopped state.
     */
    @JvmOverloads
    @Throws(InvalidStateException::class)
    fun start(customerID: String, application: Application,
              contextSession: String? = null,
              options: ExtendedOptions = ExtendedOptions(),
              activity: Activity? = null) {

        // The thread check comes before any Client is created, so a call from another thread
        // throws without leaving a new instance behind.
        Client.verifyMainThread()

        createLibraryIfNotCreated()

        // A Client can be started only from STOPPED. Calling start twice without stop() throws
        // here and leaves the running client untouched.
        if (client!!.getState() != State.STOPPED) {
            throw InvalidStateException("Library is not stopped. Unable to start")
        }

        client!!.start(customerID, application, contextSession, options, activity)
    }

    /**
     * Create a new MeltaTec Client.
     *
     * @param customerID The ID of the customer in MeltaTec's system.
     * @param contextSession The context session name.
     * @param application the application object (an instance of the *Application* class).
     * @param options Extended MeltaTec client options.
     */
    @Throws(InvalidStateException::class)
    fun start(customerID: String, contextSession: String, application: Application,
              options: ExtendedOptions) =
            start(customerID, contextSession, application, null, options)

    /**
     * Create a new MeltaTec Client.
     *
     * @param customerID The ID of the customer in MeltaTec's system.
     * @param contextSession The context session name.
     * @param application the application object (an instance of the *Application* class).
     * @param customerSessionID Optional session identifier passed on to the client.
     * @param options Extended MeltaTec client options.
     * @param activity Optional Activity instance.
     *
     * @exception InvalidStateException current Client instance is not in stopped state.
     */
    @JvmOverloads
    @Throws(InvalidStateException::class)
    fun start(customerID: String, contextSession: String, application: Application,
              customerSessionID: String? = null,
              options: ExtendedOptions = ExtendedOptions(),
              activity: Activity? = null) {

        Client.verifyMainThread()

        createLibraryIfNotCreated()

        if (client!!.getState() != State.STOPPED) {
            throw InvalidStateException("Library is not stopped. Unable to start")
        }

        client!!.start(customerID, contextSession, application, customerSessionID, options, activity)
    }

    /**
     * Shuts down the library and releases the current client.
     */
    fun stop() {
        Client.verifyMainThread()
        // Calling stop() on a library that was never started still builds a Client and stops it.
        createLibraryIfNotCreated()

        try {
            client!!.stop()
        }
        finally {
            // Runs even when client.stop() throws, so the next call always gets a new Client. The
            // exception from stop() still reaches the caller.
            client = null
        }
    }

    @Throws(InvalidStateException::class, LibraryNotInitializedException::class, OperationFailedException::class)
    fun startNewSession() {
        // A null session ID is passed through to the client unchanged.
        return startNewSession(null)
    }

    @Throws(InvalidStateException::class, LibraryNotInitializedException::class, OperationFailedException::class)
    fun startNewSession(sessionId: String?) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        // Unlike changeContext and flush, exceptions from the client reach the caller unwrapped.
        client!!.startNewSession(sessionId)
    }

    fun changeContext(newContext: String) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        try {
            client!!.changeContext(newContext)
        }
        catch (e: Exception) {
            // Any exception becomes OperationFailedException. Only its message is carried over,
            // and the original exception is not attached as the cause.
            throw OperationFailedException(e.message)
        }
    }

    /**
     *
     * Set the customer session ID. This ID is in addition to the
     *current context session; the library allows both values to co-exist.
     *
     * @param customerID Customer session ID.
     */
    fun updateCustomerSessionID(customerID: String) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        client!!.setCustomerSessionID(customerID)
    }

    /**
     * Gets the current session ID.
     *
     */
    fun getSessionID() : String? {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        return client!!.getSessionID()
    }

    /**
     * Returns current state of the core library
     */
    fun getState(): State {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        return client!!.getState()
    }

    /**
     * Pause Client activities explicitly which is configure by the customer.
     */
    @Throws(InvalidStateException::class, LibraryNotInitializedException::class, OperationFailedException::class)
    fun pause() {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        client!!.pause()
    }

    /**
     * Resume the Client from a paused state which explicitly configured by calling the pause() method.
     */
    @Throws(InvalidStateException::class, LibraryNotInitializedException::class, OperationFailedException::class)
    fun resume() {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        client!!.resume()
    }

    /**
     * Flushes the client.
     *
     * @exception OperationFailedException Flush operation failed.
     */
    fun flush() {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        try {
            client!!.flush()
        }
        catch (e: Exception) {
            throw OperationFailedException(e.message)
        }
    }

    /**
     * Sets the log level of the library.
     *
     * @param level Advanced log level.
     */
    @Throws(OperationFailedException::class)
    fun setLogLevel(level: LogLevel) {
        // Goes straight to Client without a thread check or an instance, so the level can be set
        // before start() and keeps working after stop().
        Client.setLogLevel(level)
    }

    /**
     * Adds event listener to the library
     *
     * @param listener Event listener to add.
     */
    @Throws(OperationFailedException::class)
    fun addEventListener(listener: IEventListener) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        client!!.addEventListener(listener)
    }

    /**
     * Removes event listener from the library
     *
     * @param listener Event listener to remove.
     */
    @Throws(OperationFailedException::class)
    fun removeEventListener(listener: IEventListener) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        client!!.removeEventListener(listener)
    }

    /**
     *
     * Retrieves SDK version.
     *
     */
    fun getVersion(): String {
        Client.verifyMainThread()
        // The version is read from Client itself, so no instance is created.
        return Client.version
    }

    /**
     *
     * Enables or disables x,y coordinates of touches to be masked.
     *
     * @param isMaskEnable Should coordinates be masked or not.
     *
     * @exception OperationFailedException Set coordinates mode operation failed.
     */
    fun setCoordinatesMasking(isMaskEnable: Boolean) {
        Client.verifyMainThread()
        createLibraryIfNotCreated()

        try {
            client!!.setCoordinatesMasking(isMaskEnable)
        }
        catch (e: Exception) {
            throw OperationFailedException(e.message)
        }
    }
}
