package com.qualefen.coreservice.listener;

interface ITextListener {
}
