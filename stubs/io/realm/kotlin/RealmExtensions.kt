// Stand-in for Realm: the Kotlin query extension of realm-java.
@file:JvmName("RealmExtensionsKt")

package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
