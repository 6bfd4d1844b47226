package app.speech
