package com.jalnovia.propertycommunity.data.model.response.houseinspect;

public class CheckProblem {
}
