/*
 * Wraps an analytics SDK client. configure builds the options and queues a start, later calls
 * queue context, session-ID and masking changes, and the SDK's HTTP traffic is sent through a
 * SecureClient. Every SDK call goes through post, which wraps it in a TaskDescription on the main
 * looper, so calls run in the order they were made and state checks happen when a task runs, not
 * when it is queued. The closure saved by configure is the only state kept here, and start()
 * replays it.
 */
package app.model

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewConfiguration
import com.meltatec.client.android.sdk.MeltaTecClient
import com.meltatec.client.android.sdk.contract.ExtendedOptions
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.contract.http.ICustomHttpClient
import com.meltatec.client.android.sdk.contract.http.ICustomHttpClientFactory
import com.meltatec.client.android.sdk.contract.http.IHttpRequest
import com.meltatec.client.android.sdk.contract.http.IHttpResponse
import io.velorum.secure.securemobileclient.Headers
import io.velorum.secure.securemobileclient.Request
import io.velorum.secure.securemobileclient.Response
import io.velorum.secure.securemobileclient.SecureClient
import io.velorum.secure.securemobileclient.Securemobileclient
import java.nio.charset.StandardCharsets

object MeltaTecSession {

    fun path(vararg parts: String): String = buildUrl(*parts)

    private fun buildUrl(vararg parts: String): String {
        // path("") clears the base's own path and each part is appended in order by
        // appendEncodedPath, so parts must already be URL-encoded; with no parts only scheme and
        // host remain.
        val url = Uri.parse("https://m.bank.example/mbp-application")
            .buildUpon()
            .path("")
            .also { builder ->
                parts.forEach { builder.appendEncodedPath(it) }
            }
        .build()
        .toString()
        return url
    }

    // The last configure, run again by start().
    private var configuration: (() -> Unit)? = null

    fun configure(context: Context, sessionID: String?, generalMasking: Boolean, application: Application) {
        // Saving the call first lets start() replay it later; the replay runs this line again and
        // stores an equivalent closure.
        configuration = { configure(context, sessionID, generalMasking, application) }
        val extendedOptions = ExtendedOptions()

        extendedOptions.customHttpClientFactory = HttpClientFactory(context)

        extendedOptions.enableElementValuesMasking = true
        // Values of these element names are always masked; generalMasking controls only coordinate
        // masking below.
        extendedOptions.elementValuesMaskingList = listOf("one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "zero", "pin_digit_1", "pin_digit_2", "pin_digit_3", "pin_digit_4", "pin_digit_5", "pin_digit_6", "pin_digit_7", "pin_digit_8", "pin_digit_9", "pin_digit_0")

        extendedOptions.enableCoordinatesMasking = generalMasking
        // Whether to start or update is decided on the main thread when the task runs, after any
        // earlier queued start or stop has been applied.
        post({
            if (MeltaTecClient.getState() == State.STOPPED) {
                try {
                    // A null sessionID is still passed to start here, while the update path below
                    // skips null.
                    MeltaTecClient.start(
                        path(),
                        dummySessionId(),
                        application,
                        sessionID,
                        extendedOptions
                    )
                } catch (e: Exception) {
                    // Start failures are reported and not rethrown.
                    ErrorReporter.getInstance().report(IllegalStateException("Error starting MeltaTec SDK", e))
                }
            } else {
                // When the SDK is not stopped, only the session ID changes; the new options,
                // including generalMasking, are not applied.
                updateSessionId(sessionID)
            }
        })
    }

    fun changeContext(contextId: String) {
        // A context change made while the SDK is in any state other than STARTED is dropped, not
        // deferred.
        post(State.STARTED, { MeltaTecClient.changeContext(contextId) })
    }

    fun updateSessionId(sessionID: String?) {
        post(State.STARTED, {
            sessionID?.let { MeltaTecClient.updateCustomerSessionID(it) }
        })
    }

    @JvmStatic
    fun stop() {
        // Stopping requires no state, so this task always reaches the SDK client.
        post(StopAction)
    }

    /**
     * Starts the SDK again with the settings of the last configure; before any configure there is
     * nothing to start.
     */
    @JvmStatic
    fun start() {
        configuration?.invoke()
    }

    @JvmStatic
    fun start(pageName: String) {
        // Both tasks share the main-looper queue, so the replayed start check runs first; the
        // context change still needs the SDK to report STARTED at that point.
        start()
        changeContext(pageName)
    }

    @JvmStatic
    fun setPageName(pageName: String) = changeContext(pageName)

    @JvmStatic
    fun updateScreen(title: String) = changeContext(title)

    // A message announced to the user marks a new state of the screen, so it becomes the context.
    @JvmStatic
    fun announce(message: String) = changeContext(message)

    private object StopAction : () -> Unit {
        override fun invoke() {
            MeltaTecClient.stop()
        }
    }

    private fun post(action: () -> Unit) = post(TaskDescription(null, action))

    private fun post(state: State, action: () -> Unit) = post(TaskDescription(state, action))

    private fun post(task: TaskDescription) {
        // A new Handler per call still feeds the single main-thread queue, so tasks keep their
        // posting order.
        val handler = Handler(Looper.getMainLooper())
        handler.post(task)
    }

    fun enableCoordinatesMasking() {
        // Dropped unless the SDK is started; the initial setting comes from generalMasking in
        // configure.
        post(State.STARTED, CoordinatesMaskingAction(true))
    }

    fun disableCoordinatesMasking() {
        post(State.STARTED, CoordinatesMaskingAction(false))

    }
    private class CoordinatesMaskingAction(val value: Boolean) : () -> Unit {
        override fun invoke() {
            MeltaTecClient.setCoordinatesMasking(value)
        }
    }

    // Runs the action on the main thread, only if the SDK is in the required state (or none is required).
    private class TaskDescription(val state: State?, val action: () -> Unit) : Runnable {
        override fun run() {
            // A task whose required state doesn't match at run time is discarded without any
            // report.
            if (state == null || state.equals(MeltaTecClient.getState())) {
                try {
                    action()
                } catch (e: Exception) {
                    // Exceptions are reported and kept from propagating out of the main-thread
                    // message loop.
                    ErrorReporter.getInstance().report(IllegalStateException("Error executing MeltaTec action", e))
                }
            }
        }
    }



    fun baseUrl() = buildUrl()
    fun logsUrl() = buildUrl("api/wup-ui-events", "logs/v1")
    fun wupUrl() = buildUrl("api/wup-ui-events", "wup/v3")
    fun dummySessionId() = "dummy"

    private class HttpClientFactory(private val context: Context) : ICustomHttpClientFactory {
        /**
         * Each create() builds a new HttpClient, which asks DI for its own SecureClient.
         */
        override fun create(): ICustomHttpClient = HttpClient(context)
    }

    private class HttpClient(private val context: Context) : ICustomHttpClient {
        private val secureClient: SecureClient = DI.secureClient(context)

        override fun request(request: IHttpRequest): IHttpResponse {
            val headers = Securemobileclient.newHeaders()
                .apply {
                    // The first argument of decrypt is the length of the decoded text and the
                    // array holds its characters, two per int; the value comes from
                    // HeaderValueProvider on every request.
                    add(decrypt(10 - TextUtils.getTrimmedLength(""), intArrayOf(-243496466, -1182478504, 1468402002, 1520500802, 1179297061, -2004857231)).intern(), HeaderValueProvider.value())
                    // Name and value are both decoded on every request; the value's sixteen ints
                    // allow at most 32 characters.
                    add(decrypt(-16777204 - Color.rgb(0, 0, 0), intArrayOf(-307329917, 498917815, 2137571889, -1899326171, 1929028217, -16588158)).intern(), decrypt((ViewConfiguration.getPressedStateDuration() shr 16) + 31, intArrayOf(2089324329, 760087308, -1488307600, 264976370, -456065492, -1019725414, -1542225701, 112602884, 494099247, 1012298722, 1575868749, -1693184804, -703324675, -462439738, 1668687263, -155469112)).intern())
                    // Origin is always the bare base URL, whatever URL the SDK asked for.
                    add("Origin", baseUrl())
                }

            // The request runs synchronously on the calling thread.
            val response = secureClient.executeRequest(buildRequest(request, headers))

            return HttpResponseAdapter(response)
        }

        // Requests aimed at the base URL go to the WUP endpoint, all others to the logs endpoint.
        private fun buildRequest(request: IHttpRequest, headers: Headers) =
            with (request) {
                // The method passes through, the body is sent as UTF-8 bytes, and the SDK's URL is
                // used only for the prefix test, so any path or query it carries is not sent.
                Request(
                    method,
                    if (url.startsWith(baseUrl())) {
                        wupUrl()
                    } else {
                        logsUrl()
                    },
                    headers,
                    body.toByteArray(StandardCharsets.UTF_8)
                )
            }



        private class HttpResponseAdapter(private val response: Response) : IHttpResponse {
            /**
             * The status code from the SecureClient response is narrowed to Int.
             */
            override fun getBody() = response.bodyAsString()
            override fun getResponseCode() = response.statusCode().toInt()
            /**
             * The message is always null; callers get only body and status.
             */
            override fun getResponseMessage() = null
        }

        private companion object {
            // Round keys of the string cipher; placeholder values.
            private val cipherKey = IntArray(18)

            // Decodes an obfuscated string of the given length with a 16-round Feistel cipher.
            private fun decrypt(length: Int, data: IntArray): String {
                val result: String
                // StringCipher keeps index, left and right as shared fields, so the whole decode
                // holds its lock and concurrent calls cannot mix their halves.
                synchronized(StringCipher.lock) {
                    val block = CharArray(4)
                    // Each int yields two 16-bit chars, so six ints make a 12-char buffer;
                    // data.size must be even because each step reads two ints.
                    val chars = CharArray(data.size shl 1)
                    // Decoding works on a copy, so whatever updateKey does leaves cipherKey
                    // unchanged between calls.
                    val key = cipherKey.clone()
                    StringCipher.index = 0
                    while (StringCipher.index < data.size) {
                        // Each pair of ints is split into four 16-bit chars and rejoined into two
                        // 32-bit halves, high char first.
                        block[0] = (data[StringCipher.index] shr 16).toChar()
                        block[1] = data[StringCipher.index].toChar()
                        block[2] = (data[StringCipher.index + 1] shr 16).toChar()
                        block[3] = data[StringCipher.index + 1].toChar()
                        StringCipher.left = (block[0].code shl 16) + block[1].code
                        StringCipher.right = (block[2].code shl 16) + block[3].code
                        // updateKey runs on the copy before and after each block's rounds, so key
                        // changes carry over to the next block.
                        StringCipher.updateKey(key)
                        // Each round xors left with that round's key, mixes it through
                        // roundFunction into right, then swaps the halves.
                        for (round in 0 until 16) {
                            StringCipher.left = StringCipher.left xor key[round]
                            StringCipher.right = StringCipher.roundFunction(StringCipher.left) xor StringCipher.right
                            val swap = StringCipher.left
                            StringCipher.left = StringCipher.right
                            StringCipher.right = swap
                        }
                        // Undoing the last swap and xoring with key[16] and key[17] finishes the
                        // block, so the key needs 18 entries.
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                        StringCipher.right = swap xor key[16]
                        StringCipher.left = StringCipher.left xor key[17]
                        // ushr takes the top 16 bits without sign extension; toChar keeps the low
                        // 16 bits.
                        block[0] = (StringCipher.left ushr 16).toChar()
                        block[1] = StringCipher.left.toChar()
                        block[2] = (StringCipher.right ushr 16).toChar()
                        block[3] = StringCipher.right.toChar()
                        StringCipher.updateKey(key)
                        chars[StringCipher.index shl 1] = block[0]
                        chars[(StringCipher.index shl 1) + 1] = block[1]
                        chars[(StringCipher.index shl 1) + 2] = block[2]
                        chars[(StringCipher.index shl 1) + 3] = block[3]
                        StringCipher.index += 2
                    }
                    // Only the first length chars are kept, dropping any extra chars of the last
                    // block.
                    result = String(chars, 0, length)
                }
                return result
            }
        }
    }

}
