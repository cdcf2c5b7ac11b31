package com.qualefen.coreservice;

interface ISkillCallback {
}
