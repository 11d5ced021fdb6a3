// Stand-in for Cloud Firestore (Firebase, not served): collection(path).add(data) keeps the document in memory for this
// process (nothing leaves the machine) and answers a completed task with the new document's reference.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class DocumentReference internal constructor(val id: String, val data: Any)

class CollectionReference internal constructor(val path: String) {
    val documents = mutableListOf<DocumentReference>()

    fun add(data: Any): Task<DocumentReference> =
        Tasks.forResult(DocumentReference(UUID.randomUUID().toString(), data).also { synchronized(documents) { documents += it } })
}

class FirebaseFirestore private constructor() {
    private val collections = mutableMapOf<String, CollectionReference>()

    @Synchronized
    fun collection(path: String): CollectionReference = collections.getOrPut(path) { CollectionReference(path) }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
