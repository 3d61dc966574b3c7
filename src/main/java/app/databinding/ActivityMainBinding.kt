package app.databinding

/** activity_main's binding, under the name the main screen uses (the class is app.binding6.MainLayoutBinding). */
typealias ActivityMainBinding = app.binding6.MainLayoutBinding
