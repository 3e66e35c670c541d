/* Stand-in for the app's native-lib: MyApplication loads it at start; nothing calls into it. */
