/*
 * Reads three string arguments from a bundle, sends them as a request body to the "/lsm/ad" path
 * through a client taken from the context's services, and passes the returned entity to the
 * services' call handler. The bundle keys are built at runtime by the companion's read, which runs
 * int blocks through a Feistel-style decode under a shared lock. The call layer is reached by
 * reflection: a resolved class's no-argument read turns the client into an API object, and a
 * second read performs the request. Two static counters are stepped on entry to and exit from
 * execute and by isValid, which returns their parity.
 */
package app.model

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.ViewConfiguration
import app.model.ResourceCursorAdapter

class AdLoader(
    intentContext: IntentContext,
    bundle: Bundle?
) : ServiceCallTask(intentContext, bundle) {

    /**
     * Steps run in order: the reference value is saved to preferences before the request is made,
     * so it is stored even when the request later throws.
     */
    public override fun execute(bundle: Bundle) {
        val entryStep = savedCounter + 87
        counter = entryStep % 128

        // The first argument of read is the decoded length: lastIndexOf on an empty string returns
        // -1, so 26 - (-1) gives 27 of the 28 chars that fourteen ints decode to.
        val sourceKey = read(
            26 - TextUtils.lastIndexOf("", '0'),
            intArrayOf(
                1383056994,
                1739550574,
                -1019483971,
                1573518598,
                -752328656,
                -205081821,
                -1402807118,
                2017229432,
                1113784202,
                1497419715,
                -885076649,
                -311060183,
                -736826468,
                -1903251674
            )
        )
        val sourceValue = BundleArgs.requireString(bundle, sourceKey.intern())

        // The value is encoded as URL-safe Base64 with no line breaks and no trailing '=' padding,
        // so the result holds only letters, digits, '-' and '_'.
        val encodedValue = Base64.encodeToString(
            sourceValue.toByteArray(ResourceCursorAdapter.read),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        // For any scroll default delay below 65536 the shift yields 0, so the key length is 24,
        // exactly the chars that twelve ints decode to; the edge slop shift below works the same
        // way.
        val referenceValue = BundleArgs.requireString(
            bundle,
            read(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
                intArrayOf(
                    1383056994,
                    1739550574,
                    -1019483971,
                    1573518598,
                    -752328656,
                    -205081821,
                    -512403444,
                    1749313535,
                    1078505501,
                    945855815,
                    -834733305,
                    652944654
                )
            ).intern()
        )
        val extraValue = BundleArgs.requireString(
            bundle,
            read(
                (ViewConfiguration.getEdgeSlop() shr 16) + 24,
                intArrayOf(
                    1383056994,
                    1739550574,
                    -1019483971,
                    1573518598,
                    -752328656,
                    -205081821,
                    -1075559058,
                    1963541006,
                    694777901,
                    230781848,
                    1251504551,
                    -1285618694
                )
            ).intern()
        )

        context.getPreferences().save(referenceValue)
        val services = context.getServices()

        val body = AdRequestBody()
        body.encodedValue = encodedValue
        body.referenceValue = referenceValue
        body.extraValue = extraValue

        // This empty object is passed to the call as its second entity argument; the call handler
        // receives the call's return value, not this object.
        val response = AdResponse()

        val client = services.clientProvider.createClient()
        // The API class is resolved at runtime and its "read" methods are called reflectively
        val api = try {
            val methodOffset = TextUtils.indexOf("", "", 0) + 4
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (ClassResolver.resolve(
                methodOffset,
                globalActionKeyTimeout.compareTo(0L) + 692,
                (1 - elapsedRealtime.compareTo(0L)).toChar()
            ) as Class<*>).getMethod("read").invoke(client)
        } catch (e: Throwable) {
            // Reflective invoke wraps exceptions thrown by the target in
            // InvocationTargetException, so its cause is rethrown to surface the original failure;
            // throwables without a cause are rethrown unchanged.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val result = try {
            // Argument order matches the resolved read(String, BaseJsonEntity, BaseJsonEntity,
            // int) signature: path, request body, response, then 10000, which reflection unboxes
            // into the int parameter.
            val args = arrayOfNulls<Any>(4)
            args[3] = 10000
            args[2] = response
            args[1] = body
            args[0] = "/lsm/ad"
            (ClassResolver.resolve(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                (Process.myPid() shr 22) + 713,
                (TextUtils.getOffsetAfter("", 0) + 21962).toChar()
            ) as Class<*>)
                .getMethod(
                    "read",
                    String::class.java,
                    BaseJsonEntity::class.java,
                    BaseJsonEntity::class.java,
                    Int::class.javaPrimitiveType
                )
                .invoke(api, *args) as BaseJsonEntity
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // reset always runs before handle, so each result is handed to a freshly reset handler.
        services.callHandler.reset()
        services.callHandler.handle(result)

        // The exit step uses savedCounter as last set by isValid; for example, after isValid with
        // counter 1, savedCounter is 28, so 28 + 31 = 59 is odd, execute returns normally and
        // counter ends at 59.
        val exitStep = savedCounter + 31
        counter = exitStep % 128
        if (exitStep % 2 != 0) {
            return
        }
        // Reached only with an even step; always throws ArithmeticException
        val trap = 60 / 0
    }

    /**
     * Adds 27 to counter, stores the result mod 128 in savedCounter and reports whether the
     * unreduced step is odd; with the initial counter of 1 the step is 28, so the first call
     * returns false.
     */
    override fun isValid(bundle: Bundle?): Boolean {
        val step = counter + 27
        savedCounter = step % 128
        return step % 2 != 0
    }

    companion object {
        /**
         * Base key words for read; each call works on a clone, so transformKey only ever touches
         * the copy and every decode starts from this same table.
         */
        private var keyTable =
            intArrayOf(
                1974309661, 1620681517, 419599966, 1671978284,
                -1900288756, -489673500, 916974221, -127994285,
                -1672693567, 1883058393, -669800777, 1418014273,
                -727814449, 1628674139, 1635463459, 1804991037,
                1882935349, 1065249334
            )

        // Decodes an obfuscated string from pairs of int blocks using the key table
        private fun read(i: Int, ints: IntArray): String {
            // Each pair of ints is a 64-bit block split into two 32-bit halves, run through 16
            // Feistel rounds keyed by tempKey[0..15], then mixed with tempKey[16] and tempKey[17]
            // to give four chars; the first i chars are kept, so ints needs an even size and i may
            // not exceed twice that size, or indexing or the String constructor throws.
            val s: String
            // The lock is needed because index, left and right live in the shared CipherState
            // object, so concurrent decodes would overwrite each other's block halves.
            synchronized(CipherState.lock) {
                val t = CharArray(4)
                val k = CharArray(ints.size shl 1)
                val tempKey = keyTable.clone()

                CipherState.index = 0
                while (CipherState.index < ints.size) {
                    // The shifts and char casts split each int into its high and low 16 bits; the
                    // next two assignments rebuild the same two ints as left and right.
                    t[0] = (ints[CipherState.index].shr(16)).toChar()
                    t[1] = ints[CipherState.index].toChar()
                    t[2] = (ints[CipherState.index + 1].shr(16)).toChar()
                    t[3] = ints[CipherState.index + 1].toChar()
                    CipherState.left = (t[0].code shl 16) + t[1].code
                    CipherState.right = (t[2].code shl 16) + t[3].code
                    CipherState.transformKey(tempKey)
                    for (i2 in 0..15) {
                        CipherState.left = CipherState.left xor tempKey[i2]
                        CipherState.right =
                            CipherState.roundFunction(CipherState.left) xor
                                    CipherState.right
                        val tmp = CipherState.left
                        CipherState.left = CipherState.right
                        CipherState.right = tmp
                    }
                    // This swap cancels the swap done at the end of the sixteenth round before the
                    // last two key words are applied.
                    val tmp = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = tmp
                    CipherState.right = CipherState.right xor tempKey[16]
                    CipherState.left = CipherState.left xor tempKey[17]
                    t[0] = CipherState.left.ushr(16).toChar()
                    t[1] = CipherState.left.toChar()
                    t[2] = CipherState.right.ushr(16).toChar()
                    t[3] = CipherState.right.toChar()
                    // transformKey is called on the copy before and after each block, so the key
                    // state a block sees depends on how many blocks preceded it; blocks are
                    // therefore decoded strictly in order from index 0.
                    CipherState.transformKey(tempKey)
                    k[CipherState.index shl 1] = t[0]
                    k[(CipherState.index shl 1) + 1] = t[1]
                    k[(CipherState.index shl 1) + 2] = t[2]
                    k[(CipherState.index shl 1) + 3] = t[3]
                    CipherState.index += 2
                }
                s = String(k, 0, i)
            }
            return s
        }

        /**
         * Both counters are companion fields, shared by every AdLoader instance rather than kept
         * per object.
         */
        private var counter = 1
        private var savedCounter = 0

    }
}
