/* Stand-in for the billing SDK's native library (libmegjb): loaded at start, with nothing in it. */
