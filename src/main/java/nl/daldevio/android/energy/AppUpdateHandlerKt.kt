package nl.daldevio.android.energy
