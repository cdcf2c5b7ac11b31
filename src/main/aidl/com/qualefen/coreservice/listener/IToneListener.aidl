package com.qualefen.coreservice.listener;

interface IToneListener {
}
