package nl.daldevio.android.energy.view.whatsnew
