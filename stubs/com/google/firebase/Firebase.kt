// Stand-in for the Firebase entry object (not served); extensions hang the services on it.
package com.google.firebase

object Firebase
