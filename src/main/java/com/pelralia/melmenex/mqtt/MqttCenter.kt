/*
 * Connects one shared client to an MQTT broker, subscribes each time a connection completes, and
 * relays traffic in both directions. connectMqtt builds the client, attaches the callback object
 * and starts an asynchronous connect with a few delayed retries. The callback's connectComplete
 * triggers subscribe, and a successful subscribe announces the user status through sendMessage.
 * Incoming payloads are decoded to text and passed through handleMqttMessage to the replaceable
 * messageHandler. sendMessage publishes each outgoing payload to two peer topics set by
 * setRemoteTopic, and release tears the client down so a later connectMqtt starts fresh.
 */
package com.pelralia.melmenex.mqtt

import android.content.Context
import android.util.Log
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.utils.getMyUidFormSP
import java.nio.charset.Charset
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttTraceHandler
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttCenter {
    private val TAG: String = "MqttCenter"

    /**
     * Holds the client from the last connectMqtt call whose setup did not throw; null before that
     * and after release, which makes sendMessage return early.
     */
    private var mqttAsyncClient: MqttAndroidClient? = null

    //订阅主题
    private val subscribeTopic: String = "lorrarex_cn_read"
    private val instanceId: String = "YOUR_MQTT_INSTANCE_ID"


    /**
     * Receives every non-empty incoming payload text; it can be swapped at any time and the new
     * handler gets the next message.
     */
    var messageHandler: MessageHandler = CloudMessageHandler()
    /**
     * Peer topic suffixes filled in by setRemoteTopic; while both are empty, sendMessage publishes
     * both copies to the same topic ending in /p2p/.
     */
    private var serverTopic: String = ""
    private var webTopic: String = ""

    companion object {
        //创建单例
        val instance = MqttCenter()
    }

    /**
     * Shared by every client this object builds; Paho calls connectComplete after the first
     * connect and after each automatic reconnect, so the subscription is renewed every time.
     */
    private val mqttCallBack = object : MqttCallbackExtended {
        override fun connectionLost(cause: Throwable?) {
            Log.w(TAG, "connectionLost!!")
            cause?.printStackTrace()
        }

        // Payload bytes are decoded with the platform default charset, so senders must use the
        // same encoding for non-ASCII text to survive.
        override fun messageArrived(topic: String?, message: org.eclipse.paho.client.mqttv3.MqttMessage?) {
            Log.d(TAG, "messageArrived: ${message?.payload?.let { String(it, Charset.defaultCharset()) }} messageid: ${message?.id}")
            handleMqttMessage(message?.payload?.let { String(it, Charset.defaultCharset()) }.toString())
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            Log.w(TAG, "deliveryComplete: $token")
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            Log.d(TAG, "connectComplete: $reconnect  $serverURI")
            //连接成功后订阅
            subscribe(subscribeTopic)
        }
    }

    fun handleMqttMessage(msg: String?) {
        // Null or empty text is dropped before reaching the handler.
        if (msg.isNullOrEmpty()) {
            return
        }
        // Any exception from parsing or handling is printed and swallowed, so one bad payload does
        // not escape into the Paho callback.
        try {
            messageHandler.parseAndHandle(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the signature's serverUri is non-null it overrides the default address.
     */
    fun connectMqtt(context: Context, mqttSignature: MqttSignature) {
        connectMqtt(context, mqttSignature.clientId, mqttSignature.username, mqttSignature.password, mqttSignature.serverUri)
    }

    fun connectMqtt(context: Context, clientId: String?, userName: String?, passWord: String?, serverUri: String? = null) {
        // A client that is already connected is kept and nothing is rebuilt.
        if (mqttAsyncClient?.isConnected == true) {
            Log.w(TAG, "connectMqtt: 已经连接")
            return
        }
        // Username and password go into the connect options, so a missing value only logs and
        // returns.
        if (clientId.isNullOrEmpty() || userName.isNullOrEmpty() || passWord.isNullOrEmpty()) {
            Log.e(TAG, "connectMqtt: 连接参数错误")
            return
        }
        // In-memory persistence keeps in-flight QoS state only for the life of the process.
        val memoryPersistence = MemoryPersistence()
        try {
            val mqttService = "mqtt-instance.example:80/mqtt"
            // 签名里带了连接地址时用它
            val mqttClient = MqttAndroidClient(context, serverUri ?: "ws://$mqttService", clientId, memoryPersistence)
            // The callback is set before connect so that connectComplete can start the
            // subscription.
            mqttClient.setCallback(mqttCallBack)
            mqttClient.setTraceEnabled(true)
            mqttClient.setTraceCallback(object : MqttTraceHandler {
                override fun traceDebug(tag: String?, message: String?) {
                    Log.d(TAG, "traceDebug: $message")
                }

                override fun traceError(tag: String?, message: String?) {
                    Log.e(TAG, "traceError: $tag $message")
                }

                override fun traceException(tag: String?, message: String?, e: java.lang.Exception?) {
                    Log.e(TAG, "traceException: $message")
                    e?.printStackTrace()
                }
            })

            // With a clean session the broker keeps no subscriptions between connections, which is
            // why connectComplete subscribes again; the 10 second keep-alive and automatic
            // reconnect maintain the link after the first success.
            val connectOptions = MqttConnectOptions()
            //设置用户名
            connectOptions.userName = userName
            //设置密码
            connectOptions.password = passWord.toCharArray()
            //设置MQTT版本 3.1.1
            connectOptions.mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
            //设置是否清理session
            connectOptions.isCleanSession = true
            //设置是否自动重连
            connectOptions.isAutomaticReconnect = true
            //设置保活间隔
            connectOptions.keepAliveInterval = 10

            // 带重试的连接逻辑
            var retryCount = 0
            // Retries cover only the initial connect: after a failure, up to three more attempts
            // follow at 2 second intervals, so at most four attempts are made. retryCount is
            // captured and shared across attempts.
            val maxRetryCount = 3

            fun tryConnect() {
                mqttClient.connect(connectOptions, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.w(TAG, "connectMqtt: onSuccess  $asyncActionToken")
                        retryCount = 0 // 成功后重置计数器
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.w(TAG, "connectMqtt: onFailure $exception")
                        exception?.printStackTrace()

                        if (retryCount < maxRetryCount) {
                            retryCount++
                            val handler = android.os.Handler(android.os.Looper.getMainLooper())
                            // Each retry is posted to the main looper after 2000 ms instead of
                            // running inside the failure callback.
                            handler.postDelayed({
                                Log.w(TAG, "connectMqtt: retry $retryCount")
                                tryConnect()
                            }, 2000) // 2秒后重试
                        } else {
                            Log.e(TAG, "connectMqtt: 已达最大重试次数，连接失败")
                        }
                    }
                })
            }

            tryConnect()

            Log.d(TAG, "connect : options = $connectOptions")
            // The client is stored as soon as connect is started, before its listener reports a
            // result. Until the connection is up, sendMessage sees it as not connected and returns
            // early.
            mqttAsyncClient = mqttClient
        } catch (e: Exception) {
            Log.e(TAG, "connectMqtt: $e")
            e.printStackTrace()
        }
    }

    //订阅主题
    private fun subscribe(topic: String) {
        // QoS 1 requests at-least-once delivery for the subscription.
        val QOS = intArrayOf(1)
        mqttAsyncClient?.subscribe(listOf(topic).toTypedArray(), QOS, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.w(TAG, "subscribe: onSuccess $asyncActionToken")
                // Every successful subscribe, including the one after each reconnect, publishes a
                // status message that carries the stored user id with status value 3.
                val userStatusMessage = UserStatusMessage(getMyUidFormSP(QDApplication.getInstance()).toString(), "3")
                sendMessage(toJson(MqttMessage(data = userStatusMessage)))
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Log.w(TAG, "subscribe: onFailure $exception")
                exception?.printStackTrace()
            }

        })
    }

    //发送消息
    fun sendMessage(msg: String) {
        // Without a connected client the message is dropped, not queued.
        if (mqttAsyncClient == null || mqttAsyncClient?.isConnected == false) {
            Log.w(TAG, "sendMessage: mqttAsyncClient is null or not connected")
            return
        }
        // Every backslash is removed from the text before it is published.
        val msg = msg.replace("\\", "")
        //发布主题
        val sendServerTopic = "$subscribeTopic/p2p/${serverTopic}"
        val sendWebTopic = "$subscribeTopic/p2p/${webTopic}"
        //发布消息
        val message = org.eclipse.paho.client.mqttv3.MqttMessage()
        // The same message object is published to both topics, and failures on either publish are
        // ignored.
        message.payload = msg.toByteArray()
        //发布到服务器
        mqttAsyncClient?.publish(sendServerTopic, message, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.w(TAG, "sendMessage to server: onSuccess -- $msg")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            }
        })
        //发布到手机
        mqttAsyncClient?.publish(sendWebTopic, message, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.w(TAG, "sendMessage to web: onSuccess -- $msg")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            }
        })
    }

    /**
     * The client is disconnected, its Android resources are released and it is closed. The
     * reference is then cleared so that sendMessage stops and a later connectMqtt builds a new
     * client.
     */
    fun release() {
        mqttAsyncClient?.disconnect()
        mqttAsyncClient?.unregisterResources()
        mqttAsyncClient?.close()
        mqttAsyncClient = null
    }

    /**
     * 设置服务器端和web端主题
     * @param serverTopic 服务器端主题
     * @param webTopic 手机端主题
     */
    fun setRemoteTopic(serverTopic: String, webTopic: String) {
        // Both suffixes are read on each sendMessage call, so new values apply from the next
        // publish.
        this.serverTopic = serverTopic
        this.webTopic = webTopic
    }

    private fun toJson(value: Any): String {
        return CloudMessageSender.gson.toJson(value)
    }
}
