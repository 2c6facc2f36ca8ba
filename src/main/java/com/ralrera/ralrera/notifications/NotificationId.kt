/*
 * Hands out increasing ids from one atomic, process-wide counter; the first id is 1.
 */
package com.ralrera.ralrera.notifications

import java.util.concurrent.atomic.AtomicInteger

 class NotificationId {

    companion object{

        private val count: AtomicInteger = AtomicInteger( 0 )

         fun getId(): Int = count.incrementAndGet()

    }

}
