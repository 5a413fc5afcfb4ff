package com.norsazo.ar.views.fragments
// library-internal branches of LineItemClickHandler (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorResultFragment
    com.facebook.internal.l.a_2,
    com.facebook.appevents.internal.h_2.a_2,
    androidx.activity.result.b_2<Any?>,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    com.google.android.gms.tasks.c_2<Any?, Any?>,
    com.google.firebase.inappmessaging.internal.g0.b_2 {
            else -> {
                val activity = target as UbScreenshotActivity
                val obj = result as androidx.activity.result.a_2
                // A content URI from the returned Intent is preferred and tagged 2. With no data
                // string, the file held in activity.s is used and tagged 1.
                if (obj.a_5 == Activity.RESULT_OK) {
                    val data: Intent? = obj.b
                    if (data != null) {
                        val dataString = data.dataString
                        if (dataString != null) {
                            val uri = Uri.parse(dataString)
                            activity.y(d_2.a_2.a(uri, 2))
                            return
                        }
                    }
                    val file = activity.s.value as File?
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        activity.y(d_2.a_2.a(uri, 1))
                    }
                } else {
                    activity.finish()
                }
            }
    /**
     * Reads a weights file, renames its tensors and builds a model. Only when the model builds is
     * each rule file in target either fetched or passed on straight away.
     */
    override fun d(file: File) {
        val slaves = target as List<*>
        // Weights file: little-endian 4-byte header length, a JSON map of tensor shapes, then float data per sorted key.
        val weights = run modelAsset@{
            if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.e::class.java)) {
                return@modelAsset null
            }
            try {
                val ins: InputStream = FileInputStream(file)
                val bufferSize = ins.available()
                val din = DataInputStream(ins)
                val bytes = ByteArray(bufferSize)
                din.readFully(bytes)
                din.close()
                // At least four bytes are needed for the header length. A shorter file gives null
                // instead of a buffer underflow.
                if (bufferSize < 4) {
                    return@modelAsset null
                }
                val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val jsonLength = headerBuffer.getInt()
                // Tensor data starts right after the JSON header. For example, a header length of
                // 20 puts the JSON in bytes 4 to 23 and the first tensor at byte 24.
                var cur = jsonLength + 4
                // A header length that runs past the end of the file gives null rather than
                // reading out of bounds.
                if (bufferSize < cur) {
                    return@modelAsset null
                }
                val header = JSONObject(String(bytes, 4, jsonLength, kotlin.text.a_2.a))
                val names: JSONArray = header.names()
                val keysCount = names.length()
                val keys = arrayOfNulls<String>(keysCount)
                for (index in 0 until keysCount) {
                    keys[index] = names.getString(index)
                }
                // Tensor data is stored in sorted key order, but JSONObject.names() gives no set
                // order. Sorting is needed so each key reads its own slice.
                if (keysCount > 1) {
                    Arrays.sort(keys)
                }
                val weight = HashMap<String, com.facebook.appevents.ml.a_2>()
                for (key in keys) {
                    if (key == null) {
                        continue
                    }
                    val tensorShape = header.getJSONArray(key)
                    val shapeLength = tensorShape.length()
                    val tensorIdxs = IntArray(shapeLength)
                    // The element count is the product of the dimensions. A shape of [2, 3] gives
                    // 6 floats, which is 24 bytes.
                    var tensorLen = 1
                    for (i in 0 until shapeLength) {
                        tensorIdxs[i] = tensorShape.getInt(i)
                        tensorLen *= tensorIdxs[i]
                    }
                    val bufferLength = tensorLen * 4
                    val next = cur + bufferLength
                    // Every tensor must fit in what is left of the file. Otherwise the whole load
                    // gives null, not a partial map.
                    if (next > bufferSize) {
                        return@modelAsset null
                    }
                    val weightBuffer = ByteBuffer.wrap(bytes, cur, bufferLength)
                    weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = com.facebook.appevents.ml.a_2(tensorIdxs)
                    weightBuffer.asFloatBuffer().get(tensor.c, 0, tensorLen)
                    weight[key] = tensor
                    // The cursor moves only after a tensor has been read, so the next key starts
                    // where this one ended.
                    cur = next
                }
                weight
            } catch (ex: Exception) {
                null
            } catch (ex: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.e::class.java, ex)
                null
            }
        }

        // Keys found in the mapping are replaced by their mapped name, and other keys keep their
        // own. A key mapped to null drops the whole result.
        val renamedWeights = run mapKeys@{
            if (weights == null) {
                return@mapKeys null
            }
            val renamed = HashMap<String, com.facebook.appevents.ml.a_2>()
            val keyMapping: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.m
                    } catch (ex: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b_2::class.java, ex)
                        null
                    }
                } else {
                    null
                }
            for ((entryKey, value) in weights) {
                var key: String = entryKey
                if (keyMapping!!.containsKey(entryKey)) {
                    key = keyMapping[entryKey] as String? ?: return@mapKeys null
                }
                renamed[key] = value
            }
            renamed
        }

        // If the constructor throws, the model is null and no rule files are handled.
        val model: com.facebook.appevents.ml.b_2? = if (renamedWeights != null) {
            try {
                com.facebook.appevents.ml.b_2(renamedWeights)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (slave in slaves as List<com.facebook.appevents.ml.c_2.b_2>) {
                // The rule file name is built from a, an underscore, d and the "_rule" tail.
                val ruleFileName = MessageBuilder.appendTail(StringBuilder().append(slave.a).append('_'), slave.d, "_rule")
                val ruleUri = slave.c
                val onRuleReady = androidx.room.g(5, slave, model)
                val ruleFile = File(com.facebook.appevents.ml.e.a(), ruleFileName)
                // A download runs only when a URI is given and the file is not already cached. The
                // downloader receives onRuleReady, so continue skips the direct call.
                if (ruleUri != null && !ruleFile.exists()) {
                    com.facebook.appevents.internal.h_2(ruleUri, ruleFile, onRuleReady).execute()
                    continue
                }
                // This is reached for an existing file and also when no URI is set, so onRuleReady
                // may get a file that does not exist.
                onRuleReady.d(ruleFile)
            }
        }
    }
    override fun e(bool: Boolean) {
        val report = target as String?
        if (bool) {
            try {
                val temp = com.facebook.internal.instrument.errorreport.a_2(report)
                if (temp.b != null && temp.c != null) {
                    com.facebook.internal.instrument.e.l(temp.a, temp.toString())
                }
            } catch (ex: Exception) {
            }
        }
    }
    fun h(array: ByteArray) {
        val transport = target as com.google.android.datatransport.h_2
        val event = com.google.android.datatransport.a_2(array, com.google.android.datatransport.e.DEFAULT, null)
        val runtimeTransport = transport as com.google.android.datatransport.runtime.u
        runtimeTransport.a(event, ViewModelCallbacks(3))
    }
    override fun k(): Any? {
        val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.k
        // Every context returned by initializer.b is passed to initializer.c with the value 1. The
        // call always returns null.
        for (transportContext in initializer.b.I()) {
            initializer.c.a(transportContext, 1)
        }
        return null
    }
    override fun then(task: com.google.android.gms.tasks.j<Any?>): Any? {
        val bool: Boolean
        // The result is true only when enqueueing succeeded. Failing to delete the report file is
        // logged and does not change the result.
        if (task.p()) {
            val r = task.l() as com.google.firebase.crashlytics.internal.common.e0
            val logger = androidx.constraintlayout.core.widgets.i_2.d
            logger.d(
                MessageBuilder.builderOf("Crashlytics report successfully enqueued to DataTransport: ").append(r.c())
                    .toString()
            )
            val fi = r.b()
            if (fi.delete()) {
                logger.d(MessageBuilder.builderOf("Deleted report file: ").append(fi.path).toString())
            } else {
                logger.i(
                    MessageBuilder.builderOf("Crashlytics could not delete report file: ").append(fi.path).toString(),
                    null
                )
            }
            bool = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k())
            bool = false
        }
        return bool
    }

    // MaybeCreate emitter onSuccess branch of onSuccess (Firebase Tasks-to-Maybe bridge)
            else -> {
                // This runs a single-shot success. Swapping in DISPOSED atomically makes sure only
                // the first of success, error or dispose reaches downstream.
                val observer = target as io.reactivex.internal.operators.maybe.c_2.a_2
                val current = observer.get()
                val disposed = io.reactivex.internal.disposables.b_2.DISPOSED
                // This read skips the atomic swap when the observer is already disposed.
                if (current !== disposed) {
                    val previous = observer.getAndSet(disposed) as Disposable?
                    if (previous !== disposed) {
                        try {
                            if (result == null) {
                                // A null result is turned into onError, because downstream must
                                // never receive a null success value.
                                observer.a.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                            } else {
                                observer.a.a(result)
                            }
                        } finally {
                            // The disposable found before the swap is released even if the
                            // downstream callback throws.
                            previous?.dispose()
                        }
                    }
                }
                observer.a()
                return
            }
    // FIAM impression-storage branch of apply
        else -> {
            val w = target as com.google.firebase.inappmessaging.internal.p0
            val cs = value as com.google.firebase.inappmessaging.internal.n0
            val action = RepositoryActions(3, w.a, cs)
            val completable = io.reactivex.internal.operators.completable.e(action)
            val onComplete = com.google.firebase.inappmessaging.internal.o0(w, cs)
            val emptyConsumer = Functions.emptyConsumer<Any>()
            completable.doOnSubscribe(emptyConsumer).doOnError(emptyConsumer).doOnComplete(onComplete)
        }
// imports of the screenshot-activity branch
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity
import com.lorrovia.sdk.ubform.screenshot.annotation.d_2
import com.norsazo.persistance.repository.RepositoryActions
import com.norsazo.utils.TaskCallbacks
import com.norsazo.viewmodels.fragmentviewmodel.ViewModelCallbacks
