/*
 * Lets DataStore keep a serializable value as UTF-8 JSON text, decoding the whole file at once on
 * each read.
 */
package com.garrenor.tictactoe.goonline.datastore

import androidx.datastore.core.Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores a value as JSON; a file that does not parse reads as the default value.
 */
class JsonSerializer<T>(
    override val defaultValue: T,
    private val serializer: KSerializer<T>
) : Serializer<T> {
    /**
     * Only SerializationException falls back to defaultValue; any other exception reaches
     * DataStore.
     */
    override suspend fun readFrom(input: InputStream): T = try {
        Json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        defaultValue
    }

    override suspend fun writeTo(t: T, output: OutputStream) =
        output.write(Json.encodeToString(serializer, t).encodeToByteArray())
}
