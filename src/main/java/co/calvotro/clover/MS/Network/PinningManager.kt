/*
 * Builds a TLS setup that trusts two certificates bundled as encrypted app assets, and hands out
 * HTTPS connections that use it. The private constructor is reached only through the synchronized
 * getInstance. It decrypts and parses both certificates, stores them in a fresh KeyStore, and
 * derives a platform trust manager from it. It then wraps that manager so a server leaf whose
 * digest matches either pinned certificate is also accepted, and initialises an SSLContext with
 * the wrapper. openConnection applies that context's socket factory and a certificate-transparency
 * hostname verifier to each connection, using CompatibleTLSSocketFactory on older releases to set
 * the enabled protocols. Strings and class and method names are rebuilt at runtime by the private
 * decoders in the companions, and many library calls go through reflection, with the looked-up
 * methods cached in MethodCache.
 */
package co.calvotro.clover.MS.Network

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.MS.FileManager.FileManager
import com.galrivia.certificatetransparency.CTHostnameVerifierBuilder
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.Socket
import java.net.URL
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import unnamed.BlockState
import unnamed.CharState
import unnamed.KeyScrambler
import unnamed.KeyTables
import unnamed.KeyedCharState
import unnamed.MethodCache
import unnamed.StreamWrapper
import unnamed.TableDecodingInputStream
import unnamed.WordDecodingInputStream

class PinningManager {

    private val reservedName: String
    /**
     * Built with the same decodeBytes arguments as firstAssetName in the constructor, so both hold
     * the same asset name.
     */
    private val firstCertificateAsset: String
    private val firstCertificateAlias: String
    private val secondCertificateAsset: String
    private val secondCertificateAlias: String
    /**
     * Set once in the constructor and read by the wrapped trust manager and the companion getters;
     * because it is lateinit, reading it before construction finishes throws.
     */
    private lateinit var primaryCertificate: X509Certificate
    private lateinit var secondaryCertificate: X509Certificate
    /**
     * The manager from the TrustManagerFactory; every check in the wrapper built below goes to it
     * first.
     */
    private lateinit var trustManager: X509TrustManager
    /**
     * Assigned just before SSLContext.init; getSslContext and openConnection treat null as not
     * ready.
     */
    private var tlsContext: SSLContext? = null

    @Throws(IOException::class, CertificateException::class, KeyStoreException::class, NoSuchAlgorithmException::class, KeyManagementException::class)
    private constructor() {
        // The clock value is reduced to its sign, -1, 0 or 1, and added to the length given to
        // decodeWords; for example, a positive clock gives 1 + 4 = 5.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        reservedName = decodeWords(intArrayOf(),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4).intern()
        firstCertificateAsset = decodeBytes(nameTable[3], (-nameTable[5]).toByte().toInt(), nameTable[14])
        firstCertificateAlias = decodeWords(intArrayOf(-869236596, 933811111),
                4 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern()
        secondCertificateAsset = decodeBytes(nameTable[3], (-nameTable[5]).toByte().toInt(), nameTable[4])
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        secondCertificateAlias = decodeChars(5 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), true,
                9 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 190).intern()

        // first pinned certificate, read from an encrypted asset
        val firstAssets: AssetManager = FileManager.getAssetManager()
        val firstAssetName = decodeBytes(nameTable[3], (-nameTable[5]).toByte().toInt(), nameTable[14])
        // The asset is opened by reflection: a class whose name is decoded here is loaded, and its
        // single-String method is invoked on the AssetManager with the decoded asset name; the
        // result is cast to InputStream.
        val firstRawStream = try {
            val assetClass = Class.forName(decodeBytes(nameTable[14], nameTable[13].toInt(),
                    (nameTable[13].toInt() or 0x2d).toByte()))
            assetClass.getMethod(decodeBytes(nameTable[13], nameTable[14].toInt(), nameTable[13]), String::class.java)
                    .invoke(firstAssets, firstAssetName) as InputStream
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the invoked method in InvocationTargetException.
            // Rethrowing the cause lets callers see the original exception, such as an
            // IOException, and the same unwrapping follows each reflected call in this
            // constructor.
            throw e.cause ?: e
        }
        // The first five bytes of the asset are dropped before decryption, so the cipher stream
        // starts at the sixth byte.
        firstRawStream.skip(5L)
        // The table cipher stream sits between the raw asset and the buffer, so the certificate
        // factory reads decrypted bytes.
        val firstStream: InputStream = BufferedInputStream(wrapWithTableCipher(firstRawStream,
                View.resolveSizeAndState(0, 0, 0) + 4, byteArrayOf(), -466006381 - Color.green(0)))
        val firstType = decodeWords(intArrayOf(), 5 - TextUtils.getTrimmedLength("")).intern()
        // A static CertificateFactory method taking one String is invoked with firstType to obtain
        // the factory; its name comes from decodeTableBytes, with one key byte used as start, base
        // and size.
        val firstFactory = try {
            val key = (methodNameTable[4] - 1).toByte()
            CertificateFactory::class.java.getMethod(decodeTableBytes(key, key, key.toInt()), String::class.java)
                    .invoke(null, firstType)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The factory's InputStream method parses the certificate; the stream is closed on the
        // failure path and on the success path before the result is used.
        val firstCertificate = try {
            CertificateFactory::class.java.getMethod(
                    decodeWords(intArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern(),
                    InputStream::class.java)
                    .invoke(firstFactory, firstStream)
        } catch (e: Throwable) {
            firstStream.close()
            throw e.cause ?: e
        }
        firstStream.close()
        // The cast throws ClassCastException if the parsed certificate is not X.509.
        primaryCertificate = firstCertificate as X509Certificate

        // second pinned certificate, read from another encrypted asset
        val secondAssets: AssetManager = FileManager.getAssetManager()
        val secondAssetName = decodeBytes(nameTable[3], (-nameTable[5]).toByte().toInt(), nameTable[4])
        val secondRawStream = try {
            val assetClass = Class.forName(decodeBytes(nameTable[14], nameTable[13].toInt(),
                    (nameTable[13].toInt() or 0x2d).toByte()))
            assetClass.getMethod(decodeBytes(nameTable[13], nameTable[14].toInt(), nameTable[13]), String::class.java)
                    .invoke(secondAssets, secondAssetName) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The second asset goes through the word cipher instead of the table cipher, after the
        // same five-byte skip.
        secondRawStream.skip(5L)
        val secondStream: InputStream = BufferedInputStream(wrapWithWordCipher(secondRawStream,
                Color.argb(0, 0, 0, 0) + 2, 1486772970 - Color.alpha(0), byteArrayOf(),
                8 - (KeyEvent.getMaxKeyCode() shr 16)))
        val secondType = decodeWords(intArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 5).intern()
        val secondFactory = try {
            val key = (methodNameTable[4] - 1).toByte()
            CertificateFactory::class.java.getMethod(decodeTableBytes(key, key, key.toInt()), String::class.java)
                    .invoke(null, secondType)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondCertificate = try {
            CertificateFactory::class.java.getMethod(
                    decodeWords(intArrayOf(), 18 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    InputStream::class.java)
                    .invoke(secondFactory, secondStream)
        } catch (e: Throwable) {
            secondStream.close()
            throw e.cause ?: e
        }
        secondStream.close()
        secondaryCertificate = secondCertificate as X509Certificate

        // key store holding only the two pinned certificates
        val keyStoreType = try {
            KeyStore::class.java.getMethod(decodeChars(1 - View.getDefaultSize(0, 0), charArrayOf(), false,
                    View.resolveSize(0, 0) + 14, 187 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
                    .invoke(null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val keyStore = try {
            val key = (methodNameTable[4] - 1).toByte()
            KeyStore::class.java.getMethod(decodeTableBytes(key, key, key.toInt()), String::class.java)
                    .invoke(null, keyStoreType) as KeyStore
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The store's stream-and-password method is invoked with two nulls before any entry is
        // written, which leaves an empty store; a KeyStore must be initialised before entries can
        // be set.
        try {
            KeyStore::class.java.getMethod(decodeWords(intArrayOf(-2050772868, 446090839),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 4).intern(),
                    InputStream::class.java, CharArray::class.java)
                    .invoke(keyStore, null, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val firstAlias = decodeWords(intArrayOf(-869236596, 933811111), 4 - Color.red(0)).intern()
        // Each pinned certificate is added under an alias through a (String, Certificate) method;
        // the objects stored are the same ones assigned to primaryCertificate and
        // secondaryCertificate.
        try {
            KeyStore::class.java.getMethod(decodeChars((ViewConfiguration.getKeyRepeatDelay() shr 16) + 11,
                    charArrayOf(), true, 19 - ExpandableListView.getPackedPositionGroup(0L),
                    188 - View.getDefaultSize(0, 0)).intern(), String::class.java, Certificate::class.java)
                    .invoke(keyStore, firstAlias, firstCertificate)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondAlias = decodeChars(5 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                charArrayOf(), true, View.resolveSizeAndState(0, 0, 0) + 8,
                TextUtils.getOffsetAfter("", 0) + 190).intern()
        try {
            KeyStore::class.java.getMethod(decodeChars((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11,
                    charArrayOf(), true, ImageFormat.getBitsPerPixel(0) + 20,
                    187 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), String::class.java, Certificate::class.java)
                    .invoke(keyStore, secondAlias, secondCertificate)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // The default-algorithm factory is initialised with a store holding only the two
        // certificates, so the resulting manager accepts only chains that lead to one of them as
        // an anchor.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        // Only the first manager is taken; the cast throws if it is not an X509TrustManager.
        trustManager = factory.trustManagers[0] as X509TrustManager

        // The wrapper passes client checks and accepted issuers straight to the platform manager
        // and widens only the server check.
        val managers = arrayOf<X509TrustManager>(
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                        trustManager.checkClientTrusted(chain, authType)
                    }

                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                        try {
                            trustManager.checkServerTrusted(chain, authType)
                        } catch (e: CertificateException) {
                            // a server certificate that is one of the pinned ones is accepted as well
                            val leaf = chain.firstOrNull()
                            // An empty chain gives a null leaf and the original exception is
                            // rethrown. Otherwise the leaf must equal one of the pinned
                            // certificates by the digest from certificateHash; for example, a leaf
                            // byte-identical to the secondary certificate passes even when the
                            // anchor check failed.
                            if (leaf == null || !(certificatesMatch(leaf, primaryCertificate)
                                            || certificatesMatch(leaf, secondaryCertificate))) {
                                throw e
                            }
                        }
                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate> = trustManager.acceptedIssuers
                }
        )
        // The protocol name passed to getInstance is decoded. The context is stored before init;
        // if init throws, the constructor fails and the object is never cached.
        val context = SSLContext.getInstance(decodeChars(View.MeasureSpec.getMode(0) + 2, charArrayOf(), true,
                Gravity.getAbsoluteGravity(0, 0) + 3, Color.alpha(0) + 165).intern())
        tlsContext = context
        // Null key managers mean no client certificate is offered, and a null random source lets
        // the provider use its default.
        context.init(null, managers, null)
    }

    /**
     * Null only while the constructor has not yet reached the SSLContext step; an instance
     * returned by getInstance has it set.
     */
    fun getSslContext(): SSLContext? {
        return tlsContext
    }

    /**
     * Returns null when there is no context or socket factory, or when opening or casting fails,
     * such as for a plain http URL whose connection is not an HttpsURLConnection; failures are
     * printed, not thrown.
     */
    fun openConnection(url: URL): HttpsURLConnection? {
        try {
            val context = tlsContext ?: return null
            if (context.socketFactory == null) {
                return null
            }

            val connection = url.openConnection() as HttpsURLConnection
            // The certificate-transparency verifier is built over the connection's existing
            // hostname verifier and is told to include one decoded host.
            val builder = CTHostnameVerifierBuilder(connection.hostnameVerifier)
            val host = decodeChars((ViewConfiguration.getLongPressTimeout() shr 16) + 8, charArrayOf(), true,
                    ExpandableListView.getPackedPositionGroup(0L) + 11,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 174).intern()
            connection.hostnameVerifier = builder.includeHost(host).build()
            // On KITKAT (API 19) and older, the factory is wrapped so that each socket gets its
            // protocol list set explicitly; newer releases use the context's factory directly.
            connection.sslSocketFactory =
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        CompatibleTLSSocketFactory(context.socketFactory)
                    } else context.socketFactory
            return connection
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @Throws(IOException::class)
    private fun wrapWithTableCipher(stream: InputStream, mode: Int, key: ByteArray, seed: Int): InputStream {
        val length = key.size
        val keyCopy = ByteArray(length)
        System.arraycopy(key, 0, keyCopy, 0, length)
        KeyScrambler.scramble(keyCopy, TABLE_KEY_BYTE, TABLE_KEY_SEED)
        val tables = KeyTables.create(seed)
        return StreamWrapper(TableDecodingInputStream(stream, mode, keyCopy, tables))
    }

    @Throws(IOException::class)
    private fun wrapWithWordCipher(stream: InputStream, mode: Int, seed: Int, key: ByteArray, level: Int): InputStream {
        val words = IntArray(2)
        words[0] = (WORD_KEY_SEED ushr 32).toInt() xor seed
        words[1] = seed xor WORD_KEY_SEED.toInt()
        val lowLevel = level <= 6
        return StreamWrapper(WordDecodingInputStream(stream, words, key, level, lowLevel, mode))
    }

    /**
     * Delegates cipher suites and socket creation to the wrapped factory, and only changes the
     * enabled protocols on each socket it returns.
     */
    class CompatibleTLSSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

        /**
         * Two protocol names, decoded once per factory instance and set on every SSLSocket this
         * factory creates.
         */
        private val protocols = arrayOf(
                decodeKeyedChars(charArrayOf(), View.getDefaultSize(0, 0)).intern(),
                decodeKeyedChars(charArrayOf(), TextUtils.lastIndexOf("", '0') + 1).intern()
        )

        override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

        override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

        override fun createSocket(): Socket = enableProtocols(delegate.createSocket())

        override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {

            return enableProtocols(delegate.createSocket(
                    socket,
                    host,
                    port,
                    autoClose
            ))
        }

        override fun createSocket(host: String?, port: Int): Socket {

            return enableProtocols(delegate.createSocket(
                    host,
                    port
            ))
        }

        override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {

            return enableProtocols(delegate.createSocket(
                    host,
                    port,
                    localHost,
                    localPort
            ))
        }

        override fun createSocket(address: InetAddress?, port: Int): Socket {

            return enableProtocols(delegate.createSocket(
                    address,
                    port
            ))
        }

        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {

            return enableProtocols(delegate.createSocket(
                    address,
                    port,
                    localAddress,
                    localPort
            ))
        }

        /**
         * Sockets that are not SSLSockets pass through unchanged. Setting enabledProtocols throws
         * IllegalArgumentException if the platform does not support one of the names.
         */
        private fun enableProtocols(socket: Socket): Socket {

            if (socket is SSLSocket) {
                socket.enabledProtocols = protocols
            }

            return socket
        }

        companion object {

            /**
             * Public byte table that decodeShortName reads as running increments.
             */
            @JvmField
            val shortNameTable = byteArrayOf()

            private const val CHAR_SEED = -5072110660360045005L

            // decodes a string hidden as key-mixed characters; the first four characters are the key
            private fun decodeKeyedChars(input: CharArray, length: Int): String {
                // KeyedCharState.prepare builds the working array from the seed, input and length;
                // its first four entries act as the key and are never overwritten by the loop.
                val state = KeyedCharState()
                val chars = KeyedCharState.prepare(CHAR_SEED xor 0x440c0a7f3e4f22c7L, input, length)
                state.index = 4
                while (state.index < chars.size) {
                    // position is the output index: chars index 5 gives position 1 and is XORed
                    // with key char 1, since 5 % 4 = 1.
                    state.position = state.index - 4
                    val current = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val seed = CHAR_SEED
                    val decoded = try {
                        // The transform is found by reflection once and cached in
                        // MethodCache.methods under a fixed integer; later characters and later
                        // calls reuse the cached Method.
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val owner = MethodCache.loadClass(1259 - TextUtils.indexOf("", '0'),
                                    ((android.os.Process.myPid() shr 22) + 8618).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 1) as Class<*>
                            method = owner.getMethod(decodeShortName(0, 0, 0), Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, mixed, position, seed) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[current] = decoded
                    try {
                        // The loop never advances state.index itself, so it ends only if this
                        // reflected call updates the state it is passed.
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 803,
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    40 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                            method = owner.getMethod(decodeShortName(0, 0, 1), Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four key characters, so a 10-char working array yields a 6-char
                // string.
                return String(chars, 4, chars.size - 4)
            }

            // builds a short lookup name from the byte table
            private fun decodeShortName(size: Short, start: Byte, base: Byte): String {
                // Length is size * 2 + 1. With size 0, as both shown callers pass, the single
                // starting byte is returned before any table entry is read; size n reads 2n
                // entries starting at 4 - start * 4.
                val length = size * 2 + 1
                var index = 4 - start * 4
                var value = 116 - base * 4
                val bytes = ByteArray(length)
                var position = -1
                val last = length - 1
                while (true) {
                    position++
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // ISO_8859_1 maps each byte to the character with the same unsigned value,
                        // so the result has exactly one character per byte.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += shortNameTable[index]
                    index++
                }
            }
        }
    }

    companion object {

        @JvmField
        val lookupNameTable = byteArrayOf()

        /**
         * Read by decodeBytes for running increments, and by the constructor for its start, seed
         * and skip arguments.
         */
        @JvmField
        val nameTable = byteArrayOf()

        @JvmField
        val methodNameTable = byteArrayOf()

        /**
         * Source words for the round keys in decodeWords; each one passes through a reflected
         * transform before use.
         */
        private val wordKeys = intArrayOf()
        private const val CHAR_KEY = 1932100736
        private const val TABLE_KEY_BYTE: Byte = -97
        private const val TABLE_KEY_SEED = -4736948732362645723L
        private const val WORD_KEY_SEED = 2275931468009752530L

        /**
         * Read and written only under the class-object lock in getInstance.
         */
        private var instance: PinningManager? = null

        @Throws(IOException::class, CertificateException::class, KeyStoreException::class, NoSuchAlgorithmException::class, KeyManagementException::class)
        @JvmStatic
        fun getInstance(): PinningManager {

            // Locks on the class object, so concurrent first calls build only one instance.
            synchronized(PinningManager::class.java) {
                if (instance == null) {
                    instance = PinningManager()
                }

                return instance!!
            }
        }

        /** The platform trust manager built over the pinned certificates. */
        @JvmStatic
        fun getTrustManager(manager: PinningManager): X509TrustManager = manager.trustManager

        /** The pinned server certificate. */
        @JvmStatic
        fun getPinnedCertificate(manager: PinningManager): X509Certificate = manager.primaryCertificate

        /** The pinned intermediate certificate, the fallback pin. */
        @JvmStatic
        fun getIntermediateCertificate(manager: PinningManager): X509Certificate = manager.secondaryCertificate

        /** Whether the server's certificate is the pinned one. */
        @JvmStatic
        fun matchesPin(manager: PinningManager, certificate: Certificate?, pinned: Certificate?): Boolean =
            certificate != null && certificatesMatch(certificate, pinned)

        /**
         * Compares Base64 digest strings. A blank hash, which certificateHash returns on failure,
         * makes the result false, so two failed digests never count as a match; a null pin also
         * gives false.
         */
        private fun certificatesMatch(certificate: Certificate, pinned: Certificate?): Boolean {

            val presentedHash = certificateHash(certificate)
            return pinned.let {
                if (it != null) {
                    certificateHash(it).let { pinnedHash ->
                        if (presentedHash.trim().isNotEmpty() && pinnedHash.trim().isNotEmpty()) {
                            presentedHash == pinnedHash
                        } else false
                    }
                } else false
            }
        }

        private fun certificateHash(certificate: Certificate): String {

            try {
                // Base64.DEFAULT inserts line breaks and ends with a newline; both sides use the
                // same flags, so the strings are equal exactly when the digests are. Any
                // exception, such as an unknown algorithm or an encoding failure, is printed and
                // yields an empty string.
                return Base64.encodeToString(MessageDigest.getInstance(
                        decodeWords(intArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 7).intern())
                        .digest(certificate.encoded), Base64.DEFAULT)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return ""
        }

        // decodes a string hidden as pairs of 32-bit words with a 16-round block cipher
        private fun decodeWords(words: IntArray, length: Int): String {
            val state = BlockState()
            val block = CharArray(4)
            // Each pair of input words produces four characters, so decoded has two slots per
            // word; two words give four characters, and length 3 keeps the first three.
            val decoded = CharArray(words.size * 2)
            var keys = wordKeys
            val transformedKeys = IntArray(keys.size)
            for (index in keys.indices) {
                val value = try {
                    var method: Any? = MethodCache.methods.get(343352785)
                    if (method == null) {
                        method = (MethodCache.loadClass(View.combineMeasuredStates(0, 0) + 1634,
                                (TextUtils.getCapsMode("", 0, 0) + 60460).toChar(),
                                64 - KeyEvent.normalizeMetaState(0)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.methods.put(343352785, method)
                    }
                    (method as Method).invoke(null, keys[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformedKeys[index] = value
            }
            keys = transformedKeys
            val length1 = keys.size
            val roundKeys = IntArray(length1)
            // Both passes send the key words through the same cached reflected method. The second
            // result fills roundKeys, while the first supplies the key count.
            var sourceKeys = wordKeys
            val copiedKeys = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val value = try {
                    var method: Any? = MethodCache.methods.get(343352785)
                    if (method == null) {
                        method = (MethodCache.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1634,
                                (60460 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                64 - KeyEvent.getDeadChar(0, 0)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.methods.put(343352785, method)
                    }
                    (method as Method).invoke(null, sourceKeys[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copiedKeys[index] = value
            }
            sourceKeys = copiedKeys
            System.arraycopy(sourceKeys, 0, roundKeys, 0, length1)
            state.index = 0
            while (state.index < words.size) {
                // Each 32-bit word is split into its high and low 16-bit characters and then
                // recombined, so left and right hold the pair's two words.
                block[0] = (words[state.index] shr 16).toChar()
                block[1] = words[state.index].toChar()
                block[2] = (words[state.index + 1] shr 16).toChar()
                block[3] = words[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // prepareKeys is applied to roundKeys before the rounds of each block and again
                // once the block's output is built.
                BlockState.prepareKeys(roundKeys)
                // Sixteen rounds: left is XORed with the round key and mixed, the reflected call
                // combines it with the state, and the halves swap. After the loop the last swap is
                // undone and entries 16 and 17 are applied, so roundKeys needs at least 18
                // entries.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = try {
                        var method: Any? = MethodCache.methods.get(172641193)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = MethodCache.loadClass(632 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (3789 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    44 - Drawable.resolveOpacity(0, 0)) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MethodCache.methods.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps sign bits out of the high halves. The four characters land in decoded
                // at index * 2 through index * 2 + 3; a pair starting at index 2 fills slots 4 to
                // 7.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.prepareKeys(roundKeys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                try {
                    // As in the other decoders, the loop moves on only if this call updates
                    // state.index.
                    var method: Any? = MethodCache.methods.get(-1149249803)
                    if (method == null) {
                        val owner = MethodCache.loadClass(TextUtils.getOffsetAfter("", 0) + 1346,
                                (52501 - TextUtils.indexOf("", '0', 0)).toChar(),
                                42 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 3, 0), Any::class.java, Any::class.java)
                        MethodCache.methods.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed words.size * 2, or the String constructor throws.
            return String(decoded, 0, length)
        }

        // decodes a string hidden as shifted characters, then rotates and optionally reverses it
        private fun decodeChars(rotation: Int, input: CharArray, reverse: Boolean, length: Int, offset: Int): String {
            val state = CharState()
            // Works on a new array of length characters taken from input, so input must hold at
            // least length entries.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                // Each character is first offset, so offset 190 turns code 10 into 200; it is then
                // passed with CHAR_KEY through the cached reflected transform.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                val key = CHAR_KEY
                val decoded = try {
                    var method: Any? = MethodCache.methods.get(1741952746)
                    if (method == null) {
                        method = (MethodCache.loadClass(1739 - TextUtils.getOffsetBefore("", 0),
                                (1012 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                TextUtils.indexOf("", '0') + 63) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(1741952746, method)
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The loop never increments state.index itself; the reflected call cached under
                // this key must advance it for the loop to end.
                try {
                    var method: Any? = MethodCache.methods.get(1215437583)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = MethodCache.loadClass(
                                1539 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (KeyEvent.getDeadChar(0, 0) + 30485).toChar(),
                                View.MeasureSpec.getMode(0) + 1) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 1, 0), Any::class.java, Any::class.java)
                        MethodCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal comes after rotation, so cdeab from the example becomes baedc; the same
            // cached call that advances the first loop advances this one.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = MethodCache.loadClass(1540 - TextUtils.getTrimmedLength(""),
                                    (30485 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // builds a string from running sums over the name table
        private fun decodeBytes(count: Byte, seed: Int, skip: Byte): String {
            // Starts from seed * 2 + 97 and adds each nameTable entry minus one. Length is count *
            // 4 + 4, so count 1 gives 8 bytes, built from seven entries read from index 49 - skip
            // onward.
            var value = seed * 2 + 97
            val length = count * 4 + 4
            var index = 49 - skip
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = nameTable[index]
                position++
                index++
                value = value + next - 1
            }
        }

        // builds a method name from running sums over the method name table
        private fun decodeTableBytes(start: Byte, base: Byte, size: Int): String {
            // Starts from base * 3 + 103 and adds each methodNameTable entry minus three. size 0
            // gives 11 bytes, built from ten entries read from index 4 - start * 4 onward.
            var index = 4 - start * 4
            val length = size * 4 + 11
            var value = base * 3 + 103
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val next = methodNameTable[index]
                index++
                value = value + next - 3
            }
        }

        // builds a lookup name for the decoders from the lookup name table
        private fun decodeMethodName(start: Int, base: Byte, size: Int): String {
            // Adds raw lookupNameTable entries with no offset. With size 0, as every shown caller
            // passes, it returns the single character base + 103 without reading the table.
            var value = base + 103
            var index = 4 - start * 2
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += lookupNameTable[index]
                index++
            }
        }
    }
}
