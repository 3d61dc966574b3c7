/*
 * Lazily creates one shared Singleton using double-checked locking on its class.
 */
package app.holder

import core.Singleton

object SingletonHolder {

    val sharedInstance: Singleton
        get() {
            val instance = Singleton.instance
            if (instance == null) {
                synchronized(Singleton::class.java) {
                    // The value is re-read under the lock, so a thread that lost the race returns
                    // the already created instance.
                    var created = Singleton.instance
                    if (created == null) {
                        created = Singleton()
                        Singleton.instance = created
                    }
                    return created
                }
            }
            return instance
        }
}
