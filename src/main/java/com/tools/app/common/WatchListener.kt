/*
 * Declares an empty interface with no members to implement.
 */
package com.tools.app.common

interface WatchListener
